/*
 * Wraps the bad-network layout, whose root LinearLayout is the only bound view. As a result,
 * rootView and badNetworkRootView are the same object. There are no child lookups, so bind fails
 * only on a null view or on a root that is not a LinearLayout.
 */
package com.zenmerel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmerel.core.R;

public final class BadNetworkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout badNetworkRootView;

  private BadNetworkViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badNetworkRootView) {
    this.rootView = rootView;
    this.badNetworkRootView = badNetworkRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but does not attach. Attaching happens next, only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.bad_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadNetworkViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check makes a null root fail here instead of
    // yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout badNetworkRootView = (LinearLayout) rootView;

    return new BadNetworkViewBinding((LinearLayout) rootView, badNetworkRootView);
  }
}
