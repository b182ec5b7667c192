/*
 * Wraps the top-catalog cell layout: a FrameLayout root that holds one required TextView. inflate
 * creates the view tree and hands it to bind. bind looks up the child by id and builds the
 * binding. If the child is absent, bind throws with the missing id's resource name rather than
 * returning a binding with a null field.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;

public final class LayoutTopCatalogCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTopCatalog;

  private LayoutTopCatalogCellBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTopCatalog) {
    this.rootView = rootView;
    this.tvTopCatalog = tvTopCatalog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopCatalogCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopCatalogCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_catalog_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopCatalogCellBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below. id is
    // declared outside the block so that path can name the view that was not found.
    missingId: {
      id = R.id.tv_top_catalog;
      TextView tvTopCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCatalog == null) {
        break missingId;
      }

      return new LayoutTopCatalogCellBinding((FrameLayout) rootView, tvTopCatalog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
