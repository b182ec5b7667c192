/*
 * Binds the load-error layout: a ConstraintLayout root with an error text and a refresh text. It
 * is used standalone and also nested inside LayoutLceBinding. bind looks up tv_network_error
 * first, then tv_refresh, and throws on the first one missing.
 */
package com.zenmerel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.core.R;

public final class LoadErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNetworkError;

  @NonNull
  public final TextView tvRefresh;

  private LoadErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNetworkError, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.tvNetworkError = tvNetworkError;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. Attaching is done separately below.
    View root = inflater.inflate(R.layout.load_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadErrorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_network_error;
      TextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Both children were found, so the only remaining failure is a root that is not a
      // ConstraintLayout.
      return new LoadErrorViewBinding((ConstraintLayout) rootView, tvNetworkError, tvRefresh);
    }
    // id names whichever lookup failed. If tv_network_error is present but tv_refresh is absent,
    // the message names tv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
