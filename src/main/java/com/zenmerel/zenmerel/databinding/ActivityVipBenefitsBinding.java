/*
 * Binds the VIP benefits layout to typed references for its top ImageView and a BLTextView. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up both children and
 * constructs the binding only when both are found; otherwise it throws, naming whichever id failed
 * first.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLTextView;

public final class ActivityVipBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final BLTextView tvGenInviteCode;

  private ActivityVipBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopImage, @NonNull BLTextView tvGenInviteCode) {
    this.rootView = rootView;
    this.ivTopImage = ivTopImage;
    this.tvGenInviteCode = tvGenInviteCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // ivTopImage is checked before tvGenInviteCode, so when both are absent the message names
    // ivTopImage. A break from either check skips the return and reaches the throw.
    missingId: {
      id = R.id.ivTopImage;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tvGenInviteCode;
      BLTextView tvGenInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGenInviteCode == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must be a ConstraintLayout or this
      // cast throws a ClassCastException.
      return new ActivityVipBenefitsBinding((ConstraintLayout) rootView, ivTopImage,
          tvGenInviteCode);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
