/*
 * Turns the item_video_list layout into references to seven views: an image frame, the image,
 * follower count, name, new tag, other text and a mask view, all under a LinearLayout root.
 * inflate creates the tree and passes its root to bind. bind requires every view, calls the
 * private constructor only after all seven are found, and otherwise throws a NullPointerException
 * naming the first missing id.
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
import com.noober.background.view.BLTextView;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvFollowerNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvNewTag;

  @NonNull
  public final TextView tvOther;

  /**
   * Typed as plain View, so it offers only base View operations such as visibility or background.
   */
  @NonNull
  public final View viewImageMask;

  /**
   * Receives only views that bind has already confirmed exist.
   */
  private ItemVideoListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImage,
      @NonNull ImageView ivImage, @NonNull TextView tvFollowerNum, @NonNull TextView tvName,
      @NonNull BLTextView tvNewTag, @NonNull TextView tvOther, @NonNull View viewImageMask) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.tvFollowerNum = tvFollowerNum;
    this.tvName = tvName;
    this.tvNewTag = tvNewTag;
    this.tvOther = tvOther;
    this.viewImageMask = viewImageMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView step, so the parent here only shapes layout
    // params.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The seven checks run in field order. If fl_image is present but iv_image and tv_other are
    // missing, id holds iv_image when the block is left.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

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

      id = R.id.tv_new_tag;
      BLTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.view_image_mask;
      // The generic View type lets this id resolve to a view of any class. The only failure here
      // is absence.
      View viewImageMask = ViewBindings.findChildViewById(rootView, id);
      if (viewImageMask == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemVideoListBinding((LinearLayout) rootView, flImage, ivImage, tvFollowerNum,
          tvName, tvNewTag, tvOther, viewImageMask);
    }
    // The exception text carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
