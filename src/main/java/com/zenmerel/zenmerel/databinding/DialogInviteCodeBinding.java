/*
 * Gives typed access to the views of the dialog_invite_code layout. inflate creates the view tree
 * and passes its root to bind, which looks up twelve required descendants by id and builds an
 * instance holding them. If any descendant is missing, bind throws a NullPointerException naming
 * that id, so no instance is created with a null field. The root must be a ConstraintLayout,
 * because bind casts it to that type. Every field is final, so an instance keeps the same view
 * references for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLTextView;

public final class DialogInviteCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as a ConstraintLayout
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode1State;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode2State;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode3State;

  @NonNull
  public final BLTextView tvCopyCode;

  @NonNull
  public final TextView tvViewPeoples;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   */
  private DialogInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llayout, @NonNull TextView tv1, @NonNull TextView tvCode1,
      @NonNull TextView tvCode1State, @NonNull TextView tvCode2, @NonNull TextView tvCode2State,
      @NonNull TextView tvCode3, @NonNull TextView tvCode3State, @NonNull BLTextView tvCopyCode,
      @NonNull TextView tvViewPeoples) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivClose = ivClose;
    this.llayout = llayout;
    this.tv1 = tv1;
    this.tvCode1 = tvCode1;
    this.tvCode1State = tvCode1State;
    this.tvCode2 = tvCode2;
    this.tvCode2State = tvCode2State;
    this.tvCode3 = tvCode3;
    this.tvCode3State = tvCode3State;
    this.tvCopyCode = tvCopyCode;
    this.tvViewPeoples = tvViewPeoples;
  }

  /**
   * Returns the same view that was passed to bind, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the layout's own root rather than
    // the parent. The parent is still used to build layout params for that root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_invite_code, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next. The first null breaks out of this labeled
    // block, skips the constructor and lands on the error path below.
    missingId: {
      id = R.id.contentView;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llayout;
      LinearLayout llayout = ViewBindings.findChildViewById(rootView, id);
      if (llayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvCode1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tvCode1State;
      TextView tvCode1State = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1State == null) {
        break missingId;
      }

      id = R.id.tvCode2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tvCode2State;
      TextView tvCode2State = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2State == null) {
        break missingId;
      }

      id = R.id.tvCode3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tvCode3State;
      TextView tvCode3State = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3State == null) {
        break missingId;
      }

      id = R.id.tvCopyCode;
      BLTextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tvViewPeoples;
      TextView tvViewPeoples = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPeoples == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // ConstraintLayout.
      return new DialogInviteCodeBinding((ConstraintLayout) rootView, contentView, ivClose, llayout,
          tv1, tvCode1, tvCode1State, tvCode2, tvCode2State, tvCode3, tvCode3State, tvCopyCode,
          tvViewPeoples);
    }
    // This is reached only after a break, and id still holds the lookup that failed. For example,
    // if tvCode2 is absent, the first six lookups succeed, id is R.id.tvCode2, and the message
    // ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
