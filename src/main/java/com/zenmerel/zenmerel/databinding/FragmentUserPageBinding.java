/*
 * Binds fragment_user_page to fourteen child views under a LinearLayout root: a history container,
 * three images, an id row and nine text labels. The inflate overloads inflate the layout and hand
 * the root to bind, which looks the views up one by one in a fixed order. The binding is built
 * only when every lookup succeeds. The first absent id stops the search and is reported in a
 * NullPointerException.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;

/**
 * Binding for fragment_user_page: the account header, the watch-history container and the links.
 */
public final class FragmentUserPageBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWatchHistory;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipFlag;

  /**
   * A LinearLayout row with its own id; tvId is looked up separately across the whole tree, so
   * bind does not require it to sit inside this row.
   */
  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Only bind calls this, after every view has been found, so no field holds null.
   */
  private FragmentUserPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWatchHistory, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSetting, @NonNull ImageView ivVipFlag, @NonNull LinearLayout llId,
      @NonNull TextView tvFeedback, @NonNull TextView tvFollow, @NonNull TextView tvId,
      @NonNull TextView tvLike, @NonNull TextView tvMessage, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvService, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.flWatchHistory = flWatchHistory;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.ivVipFlag = ivVipFlag;
    this.llId = llId;
    this.tvFeedback = tvFeedback;
    this.tvFollow = tvFollow;
    this.tvId = tvId;
    this.tvLike = tvLike;
    this.tvMessage = tvMessage;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvService = tvService;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Returns the LinearLayout root; the narrower return type spares callers a cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout params from the XML are not applied until
   * the caller adds it to a container.
   */
  @NonNull
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent, so bind can cast
    // it; attaching is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPageBinding bind(@NonNull View rootView) {
    int id;
    // If iv_avatar resolves but iv_setting does not, the block exits with id holding iv_setting
    // and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.fl_watch_history;
      FrameLayout flWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flWatchHistory == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // ivVipFlag and llId use camelCase ids unlike the snake_case ones around them; each constant
      // must match the layout's id exactly.
      id = R.id.ivVipFlag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.llId;
      LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentUserPageBinding((LinearLayout) rootView, flWatchHistory, ivAvatar,
          ivSetting, ivVipFlag, llId, tvFeedback, tvFollow, tvId, tvLike, tvMessage, tvMore, tvName,
          tvService, tvSpeed);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
