/*
 * Turns the item_watch_history layout into typed references to an image, finish tag, follow, name,
 * tags and watch-count views under a LinearLayout root. The inflate overloads create the tree and
 * hand it to bind. bind checks all six ids in order and builds the object only when none is
 * missing, so no field is ever null. On the first absent id it throws a NullPointerException
 * naming that resource.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLTextView;

public final class ItemWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final BLTextView tvFinishTag;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvWatchNum;

  /**
   * Assigns six views plus the root. The absence of null checks is covered by bind, the only
   * caller.
   */
  private ItemWatchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull BLTextView tvFinishTag, @NonNull TextView tvFollow, @NonNull TextView tvName,
      @NonNull TextView tvTags, @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvFinishTag = tvFinishTag;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTags = tvTags;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is the next step's job.
    View root = inflater.inflate(R.layout.item_watch_history, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first failing lookup decides the report. With tv_follow and tv_watch_num both missing,
    // the message names tv_follow.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_finish_tag;
      BLTextView tvFinishTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTag == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; a different root type makes this cast throw.
      return new ItemWatchHistoryBinding((LinearLayout) rootView, ivImage, tvFinishTag, tvFollow,
          tvName, tvTags, tvWatchNum);
    }
    // Maps the numeric id back to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
