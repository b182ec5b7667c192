/*
 * Binds the title-bar layout to typed fields for its back image and its title text. Its root
 * FrameLayout doubles as the titleBar field. Either inflate method builds the view tree and then
 * hands it to bind. bind looks up the children in a fixed order and throws as soon as one is
 * missing.
 */
package com.zenmerel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.core.R;

public final class ActionTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActionTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout titleBar,
      @NonNull ImageView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the right layout params. Attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.action_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The root itself is the title bar, so no lookup is needed. A root that is not a FrameLayout
      // fails this cast with ClassCastException.
      FrameLayout titleBar = (FrameLayout) rootView;

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActionTitleBinding((FrameLayout) rootView, titleBar, tvBack, tvTitle);
    }
    // id still holds the last id tried. For example, if tv_back is found but tv_title is not, the
    // message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
