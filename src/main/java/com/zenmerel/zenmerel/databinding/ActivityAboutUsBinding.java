/*
 * Holds typed references to the child views of activity_about_us. Either inflate overload inflates
 * the layout and hands its root to bind. bind finds each required child by id in a fixed order and
 * builds the binding, or throws if any is absent. The root must be a LinearLayout, and getRoot
 * returns that same view.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;

/**
 * Binding for activity_about_us: the version label, the agreement and list rows, the filing row.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAppIpc;

  @NonNull
  public final FrameLayout flCollectInformationList;

  @NonNull
  public final FrameLayout flShareInformationList;

  @NonNull
  public final FrameLayout flUserPolicy;

  @NonNull
  public final FrameLayout flUserRule;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAppIpc,
      @NonNull FrameLayout flCollectInformationList, @NonNull FrameLayout flShareInformationList,
      @NonNull FrameLayout flUserPolicy, @NonNull FrameLayout flUserRule,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.flAppIpc = flAppIpc;
    this.flCollectInformationList = flCollectInformationList;
    this.flShareInformationList = flShareInformationList;
    this.flUserPolicy = flUserPolicy;
    this.flUserRule = flUserRule;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root itself rather than parent, so
    // bind always gets the root, while parent still supplies layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. For example,
    // if fl_app_ipc is found but fl_collect_information_list is not, the last four lookups never
    // run and the message names fl_collect_information_list.
    missingId: {
      id = R.id.fl_app_ipc;
      FrameLayout flAppIpc = ViewBindings.findChildViewById(rootView, id);
      if (flAppIpc == null) {
        break missingId;
      }

      id = R.id.fl_collect_information_list;
      FrameLayout flCollectInformationList = ViewBindings.findChildViewById(rootView, id);
      if (flCollectInformationList == null) {
        break missingId;
      }

      id = R.id.fl_share_information_list;
      FrameLayout flShareInformationList = ViewBindings.findChildViewById(rootView, id);
      if (flShareInformationList == null) {
        break missingId;
      }

      id = R.id.fl_user_policy;
      FrameLayout flUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (flUserPolicy == null) {
        break missingId;
      }

      id = R.id.fl_user_rule;
      FrameLayout flUserRule = ViewBindings.findChildViewById(rootView, id);
      if (flUserRule == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, flAppIpc, flCollectInformationList,
          flShareInformationList, flUserPolicy, flUserRule, tvVersion);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
