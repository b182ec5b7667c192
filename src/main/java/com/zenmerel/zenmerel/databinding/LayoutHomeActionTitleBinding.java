/*
 * Gives typed access to the layout_home_action_title views: a RelativeLayout root, a search image
 * and two nested tag layouts, each wrapped in its own LayoutHomeTagBinding. bind looks up each
 * child by ID and, for the two tag containers, hands off to LayoutHomeTagBinding.bind so that
 * their inner views are resolved too. A missing view at either level ends in a
 * NullPointerException.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;

public final class LayoutHomeActionTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LayoutHomeTagBinding viewCommendTag;

  @NonNull
  public final LayoutHomeTagBinding viewFollowingTag;

  private LayoutHomeActionTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LayoutHomeTagBinding viewCommendTag, @NonNull LayoutHomeTagBinding viewFollowingTag) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.viewCommendTag = viewCommendTag;
    this.viewFollowingTag = viewFollowingTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeActionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeActionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so parent only provides layout parameters; the addView below does
    // the attaching and so requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_action_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeActionTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The tag children are looked up as plain View, since LayoutHomeTagBinding.bind does its own
      // cast of each one to LinearLayout.
      id = R.id.view_commend_tag;
      View viewCommendTag = ViewBindings.findChildViewById(rootView, id);
      if (viewCommendTag == null) {
        break missingId;
      }
      // If this tag layout lacks its tv_text, the exception comes from LayoutHomeTagBinding.bind
      // and names tv_text, not view_commend_tag.
      LayoutHomeTagBinding binding_viewCommendTag = LayoutHomeTagBinding.bind(viewCommendTag);

      id = R.id.view_following_tag;
      View viewFollowingTag = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowingTag == null) {
        break missingId;
      }
      LayoutHomeTagBinding binding_viewFollowingTag = LayoutHomeTagBinding.bind(viewFollowingTag);

      // The cast assumes the layout root is a RelativeLayout; any other root type fails with a
      // ClassCastException.
      return new LayoutHomeActionTitleBinding((RelativeLayout) rootView, ivSearch,
          binding_viewCommendTag, binding_viewFollowingTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
