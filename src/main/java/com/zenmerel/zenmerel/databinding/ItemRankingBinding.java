/*
 * Turns the item_ranking layout into typed references to its image, hot-state label, position,
 * tags and video-name views. The inflate overloads build the view tree and pass its root to bind.
 * bind finds the five views in order and only then calls the private constructor, so every field
 * is non-null. The first absent id ends binding with a NullPointerException that names that id.
 * The root must be a LinearLayout.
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

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final BLTextView tvHotState;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Assigns fields without checks. The non-null guarantee comes from bind, the only caller.
   */
  private ItemRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull BLTextView tvHotState, @NonNull TextView tvPosition, @NonNull TextView tvTags,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvHotState = tvHotState;
    this.tvPosition = tvPosition;
    this.tvTags = tvTags;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is separate and depends on the flag
    // below.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for the error report: if iv_image and tv_tags are both missing, the message
    // names iv_image, because the block exits at the first failure.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_hot_state;
      BLTextView tvHotState = ViewBindings.findChildViewById(rootView, id);
      if (tvHotState == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemRankingBinding((LinearLayout) rootView, ivImage, tvHotState, tvPosition,
          tvTags, tvVideoName);
    }
    // Converts the numeric id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
