/*
 * Gives typed access to the activity_play_video layout: a FrameLayout root with FrameLayout
 * flFragmentContainer, ImageView ivBack, LinearLayout llSpeed and an included layout. bind checks
 * each view in order and wraps the included layout in its own LayoutNextVideoBinding. It fails
 * with the first missing id.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Held as a nested binding rather than a raw view, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final LayoutNextVideoBinding includeNextVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSpeed;

  private ActivityPlayVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull LayoutNextVideoBinding includeNextVideo,
      @NonNull ImageView ivBack, @NonNull LinearLayout llSpeed) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.includeNextVideo = includeNextVideo;
    this.ivBack = ivBack;
    this.llSpeed = llSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeNextVideo;
      // The include's id is first found as a plain View, so a null check can run before the nested
      // bind.
      View includeNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (includeNextVideo == null) {
        break missingId;
      }
      // Wraps the included root in its own binding before the remaining lookups run. The result is
      // stored as includeNextVideo.
      LayoutNextVideoBinding binding_includeNextVideo = LayoutNextVideoBinding.bind(includeNextVideo);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      return new ActivityPlayVideoBinding((FrameLayout) rootView, flFragmentContainer,
          binding_includeNextVideo, ivBack, llSpeed);
    }
    // The message names only the first missing view. For example, if iv_back and ll_speed are both
    // absent, it names iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
