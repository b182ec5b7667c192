/*
 * Binds the dialog_launch_user_agreement layout, whose root is a BLLinearLayout. inflate builds
 * the tree and hands it to bind, which looks up three required descendants by id in a fixed order.
 * The first missing one stops bind with a NullPointerException that carries its resource name.
 * Otherwise bind returns an instance whose final fields hold the found views.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogLaunchUserAgreementBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDisAgree;

  /**
   * Only bind calls this constructor, after all three lookups have returned non-null views.
   */
  private DialogLaunchUserAgreementBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView tvAgree, @NonNull TextView tvAgreement, @NonNull TextView tvDisAgree) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvDisAgree = tvDisAgree;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLaunchUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLaunchUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the inflated root instead of the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_launch_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLaunchUserAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks to the error path and skips the constructor. Later lookups are then not
    // attempted.
    missingId: {
      id = R.id.tvAgree;
      BLTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvDisAgree;
      TextView tvDisAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisAgree == null) {
        break missingId;
      }

      // The root is cast to BLLinearLayout, which throws ClassCastException for any other root
      // type.
      return new DialogLaunchUserAgreementBinding((BLLinearLayout) rootView, tvAgree, tvAgreement,
          tvDisAgree);
    }
    // If tvAgree is found but tvAgreement is not, id is R.id.tvAgreement here, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
