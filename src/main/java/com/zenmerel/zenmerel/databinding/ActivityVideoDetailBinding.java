/*
 * Binds the video detail screen's layout, whose root is a FrameLayout, to typed references for a
 * bottom ConstraintLayout, two FrameLayout containers, a Guideline, the back ImageView and two
 * BLLinearLayout views. Callers either inflate through an inflate overload or pass an existing
 * root to bind. bind finds the seven children in order and constructs the binding only when all of
 * them exist; otherwise it throws, naming the first missing id.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLLinearLayout;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomAction;

  @NonNull
  public final FrameLayout flGuessLike;

  @NonNull
  public final FrameLayout flVideoInfo;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLLinearLayout llCollectVideo;

  @NonNull
  public final BLLinearLayout llContinuePlaying;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBottomAction, @NonNull FrameLayout flGuessLike,
      @NonNull FrameLayout flVideoInfo, @NonNull Guideline guide, @NonNull ImageView ivBack,
      @NonNull BLLinearLayout llCollectVideo, @NonNull BLLinearLayout llContinuePlaying) {
    this.rootView = rootView;
    this.clBottomAction = clBottomAction;
    this.flGuessLike = flGuessLike;
    this.flVideoInfo = flVideoInfo;
    this.guide = guide;
    this.ivBack = ivBack;
    this.llCollectVideo = llCollectVideo;
    this.llContinuePlaying = llContinuePlaying;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root's layout parameters are built for parent, but attaching happens only through the
   * addView below. That call requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Leaving the block by break skips the return and lands on the exception. The ids are tried in
    // field order, so if fl_guess_like were missing, id would still be R.id.fl_guess_like at the
    // throw and later views such as guide would not be searched.
    missingId: {
      id = R.id.clBottomAction;
      ConstraintLayout clBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomAction == null) {
        break missingId;
      }

      id = R.id.fl_guess_like;
      FrameLayout flGuessLike = ViewBindings.findChildViewById(rootView, id);
      if (flGuessLike == null) {
        break missingId;
      }

      id = R.id.fl_video_info;
      FrameLayout flVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (flVideoInfo == null) {
        break missingId;
      }

      // A Guideline is a View subclass, so it is found the same way and must be present in the
      // layout just like the visible children.
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_collect_video;
      BLLinearLayout llCollectVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCollectVideo == null) {
        break missingId;
      }

      id = R.id.ll_continue_playing;
      BLLinearLayout llContinuePlaying = ViewBindings.findChildViewById(rootView, id);
      if (llContinuePlaying == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type fails here with a
      // ClassCastException.
      return new ActivityVideoDetailBinding((FrameLayout) rootView, clBottomAction, flGuessLike,
          flVideoInfo, guide, ivBack, llCollectVideo, llContinuePlaying);
    }
    // The numeric id is converted to its resource name so the exception identifies the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
