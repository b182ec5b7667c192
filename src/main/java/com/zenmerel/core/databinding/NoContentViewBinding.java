/*
 * Binds the empty-content layout: a LinearLayout root with one required noContentText text view.
 * inflate creates the tree and defers to bind. bind returns a binding when the text view exists
 * and otherwise throws NullPointerException with the resource name of R.id.noContentText.
 */
package com.zenmerel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.core.R;

public final class NoContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noContentText;

  private NoContentViewBinding(@NonNull LinearLayout rootView, @NonNull TextView noContentText) {
    this.rootView = rootView;
    this.noContentText = noContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The view is attached below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.no_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoContentViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.noContentText;
      TextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the text lookup
      // has already succeeded.
      return new NoContentViewBinding((LinearLayout) rootView, noContentText);
    }
    // With a single lookup, reaching here always means noContentText was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
