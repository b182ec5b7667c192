/*
 * Builds a composite binding for a FrameLayout that holds three state views: bad network, load
 * error and no content. bind finds each container by id and immediately binds it with its own
 * binding class, in that order. If a container is missing, bind stops with that container's id. If
 * an inner child is missing, the nested bind throws with the child's id before any later container
 * is checked.
 */
package com.zenmerel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.core.R;

public final class LayoutLceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BadNetworkViewBinding badNetworkView;

  @NonNull
  public final LoadErrorViewBinding loadErrorView;

  @NonNull
  public final NoContentViewBinding noContentView;

  private LayoutLceBinding(@NonNull FrameLayout rootView,
      @NonNull BadNetworkViewBinding badNetworkView, @NonNull LoadErrorViewBinding loadErrorView,
      @NonNull NoContentViewBinding noContentView) {
    this.rootView = rootView;
    this.badNetworkView = badNetworkView;
    this.loadErrorView = loadErrorView;
    this.noContentView = noContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLceBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.badNetworkView;
      View badNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (badNetworkView == null) {
        break missingId;
      }
      // The nested bind casts the found view to LinearLayout, so a container of another type fails
      // here before loadErrorView is looked up.
      BadNetworkViewBinding binding_badNetworkView = BadNetworkViewBinding.bind(badNetworkView);

      id = R.id.loadErrorView;
      View loadErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorView == null) {
        break missingId;
      }
      // This can throw its own missing-id exception for tv_network_error or tv_refresh. That
      // exception propagates out and never reaches the handler below.
      LoadErrorViewBinding binding_loadErrorView = LoadErrorViewBinding.bind(loadErrorView);

      id = R.id.noContentView;
      View noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }
      NoContentViewBinding binding_noContentView = NoContentViewBinding.bind(noContentView);

      return new LayoutLceBinding((FrameLayout) rootView, binding_badNetworkView, binding_loadErrorView, binding_noContentView);
    }
    // Only container ids reach this point. For example, if badNetworkView is found but
    // loadErrorView is not, id is R.id.loadErrorView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
