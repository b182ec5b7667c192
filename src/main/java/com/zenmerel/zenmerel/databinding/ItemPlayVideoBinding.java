/*
 * Turns the item_play_video layout into a set of typed view references. Both inflate overloads
 * create the view tree and then hand its root to bind. bind looks up fourteen required views by
 * id, then passes them and the root ConstraintLayout to the private constructor, so every public
 * field is set exactly once and is non-null. If any id is absent, bind throws instead of returning
 * a partly filled object. If the root is not a ConstraintLayout, the cast fails.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLTextView;

/**
 * Holds direct references to the views of one inflated play-video item, so callers reach them
 * through fields rather than repeated lookups. Instances come only from bind, because the
 * constructor is private.
 */
public final class ItemPlayVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSeekbar;

  @NonNull
  public final FrameLayout flTextureRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlBottomInfo;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final BLTextView tvViewAll;

  /**
   * Stores its arguments without checking them. The non-null promise on the fields holds because
   * bind passes only views it has already tested against null.
   */
  private ItemPlayVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSeekbar,
      @NonNull FrameLayout flTextureRoot, @NonNull ImageView ivCover, @NonNull ImageView ivPlay,
      @NonNull SpinKitView loadingView, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlBottomInfo, @NonNull SeekBar seekBar, @NonNull TextView tvDesc,
      @NonNull TextView tvFollow, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull TextView tvShare, @NonNull BLTextView tvViewAll) {
    this.rootView = rootView;
    this.flSeekbar = flSeekbar;
    this.flTextureRoot = flTextureRoot;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.loadingView = loadingView;
    this.pbProgress = pbProgress;
    this.rlBottomInfo = rlBottomInfo;
    this.seekBar = seekBar;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to build layout params
    // from. A caller that attaches the view later should use the three-argument overload if those
    // params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater uses parent only to build layout params. Attaching
    // happens in the next step, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.item_play_video, parent, false);
    // Calling with attachToParent true and a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order. If both iv_cover and tv_name are absent, id still holds
    // iv_cover when the break happens, so the error names only iv_cover.
    missingId: {
      id = R.id.fl_seekbar;
      FrameLayout flSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (flSeekbar == null) {
        break missingId;
      }

      id = R.id.fl_texture_root;
      FrameLayout flTextureRoot = ViewBindings.findChildViewById(rootView, id);
      if (flTextureRoot == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_bottom_info;
      RelativeLayout rlBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomInfo == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      BLTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ItemPlayVideoBinding((ConstraintLayout) rootView, flSeekbar, flTextureRoot,
          ivCover, ivPlay, loadingView, pbProgress, rlBottomInfo, seekBar, tvDesc, tvFollow, tvLike,
          tvName, tvShare, tvViewAll);
    }
    // getResourceName turns the numeric id back into its full package:type/name form, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
