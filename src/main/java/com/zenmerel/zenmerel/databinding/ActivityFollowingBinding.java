/*
 * Wraps activity_following, whose root FrameLayout doubles as the fragment container. Because of
 * that, bind needs no id lookups and succeeds for any FrameLayout root.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmerel.zenmerel.R;

/**
 * The layout is a single FrameLayout. flFragmentContainer and getRoot() return the same view.
 */
public final class ActivityFollowingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  private ActivityFollowingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards gives bind the layout root, not parent;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowingBinding bind(@NonNull View rootView) {
    // This rejects a null passed despite @NonNull, while a root that is not a FrameLayout fails
    // the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to the root view itself.
    FrameLayout flFragmentContainer = (FrameLayout) rootView;

    return new ActivityFollowingBinding((FrameLayout) rootView, flFragmentContainer);
  }
}
