/*
 * Gives typed access to the layout_next_video views: a ConstraintLayout root with an image, three
 * text views and a plain View named view_image_mask. inflate creates the tree and hands it to
 * bind, which resolves each child by ID before building the binding, so no public field is null.
 * The first absent child stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;

public final class LayoutNextVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvFollowerNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommendText;

  /**
   * This field is typed only as View, so any view class placed under view_image_mask in the layout
   * is accepted.
   */
  @NonNull
  public final View viewImageMask;

  private LayoutNextVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvFollowerNum, @NonNull TextView tvName, @NonNull TextView tvRecommendText,
      @NonNull View viewImageMask) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvFollowerNum = tvFollowerNum;
    this.tvName = tvName;
    this.tvRecommendText = tvRecommendText;
    this.viewImageMask = viewImageMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNextVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNextVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only lends layout parameters; the addView below does the attaching
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_next_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNextVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_image, tv_follower_num, tv_name, tv_recommend_text,
    // view_image_mask, and id is updated before each one; for example, if two views are missing,
    // only the earlier one is reported.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_follower_num;
      TextView tvFollowerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_text;
      TextView tvRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendText == null) {
        break missingId;
      }

      id = R.id.view_image_mask;
      View viewImageMask = ViewBindings.findChildViewById(rootView, id);
      if (viewImageMask == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new LayoutNextVideoBinding((ConstraintLayout) rootView, ivImage, tvFollowerNum, tvName,
          tvRecommendText, viewImageMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
