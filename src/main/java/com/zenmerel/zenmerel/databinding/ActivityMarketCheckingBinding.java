/*
 * Gives typed access to the views of the activity_market_checking layout: a ConstraintLayout root
 * with EditText etKeyword, BLLinearLayout llayout1, BLTextViews tag1 to tag3 and tvSearch, and
 * TextView tvUserAgreement. Both inflate overloads end in bind. bind resolves every view once, so
 * callers need no further lookups.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityMarketCheckingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to ConstraintLayout, so a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final BLLinearLayout llayout1;

  @NonNull
  public final BLTextView tag1;

  @NonNull
  public final BLTextView tag2;

  @NonNull
  public final BLTextView tag3;

  @NonNull
  public final BLTextView tvSearch;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ActivityMarketCheckingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etKeyword, @NonNull BLLinearLayout llayout1, @NonNull BLTextView tag1,
      @NonNull BLTextView tag2, @NonNull BLTextView tag3, @NonNull BLTextView tvSearch,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.llayout1 = llayout1;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tvSearch = tvSearch;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root comes back free-standing.
   */
  @NonNull
  public static ActivityMarketCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself rather than parent.
    // parent still supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_market_checking, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketCheckingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order, and the first missing view breaks out with id still set to it.
    // For example, with llayout_1 absent, id ends as R.id.llayout_1 and tag_1 onward are never
    // searched.
    missingId: {
      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.llayout_1;
      BLLinearLayout llayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llayout1 == null) {
        break missingId;
      }

      id = R.id.tag_1;
      BLTextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag_2;
      BLTextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag_3;
      BLTextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      BLTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new ActivityMarketCheckingBinding((ConstraintLayout) rootView, etKeyword, llayout1,
          tag1, tag2, tag3, tvSearch, tvUserAgreement);
    }
    // Reached only by a break, so the message names only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
