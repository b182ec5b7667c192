/*
 * Binds the settings screen's inflated layout to typed references, so callers reach its switches,
 * FrameLayout children, BLLinearLayout views and text views without doing their own id lookups. A
 * caller either uses one of the inflate overloads, which hand the new hierarchy to bind, or passes
 * an already inflated root straight to bind. bind looks up nineteen child views in a fixed order.
 * It builds the instance only when all of them are present; otherwise it throws, naming the first
 * id it could not find.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLLinearLayout;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind casts the root to ConstraintLayout, so a
   * layout with a different root type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three SwitchCompat fields are non-null in any constructed binding, because bind returns
   * only after each of its lookups has succeeded.
   */
  @NonNull
  public final SwitchCompat cbAdRecommend;

  @NonNull
  public final SwitchCompat cbNotice;

  @NonNull
  public final SwitchCompat cbVideoRecommend;

  /**
   * Each of the nine FrameLayout fields is the view that bind found under the matching id.
   */
  @NonNull
  public final FrameLayout flAboutUs;

  @NonNull
  public final FrameLayout flAccount;

  @NonNull
  public final FrameLayout flAdRecommend;

  @NonNull
  public final FrameLayout flClearCache;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final FrameLayout flTeenager;

  @NonNull
  public final FrameLayout flVersion;

  @NonNull
  public final FrameLayout flVideoRecommend;

  @NonNull
  public final BLLinearLayout llayout1;

  @NonNull
  public final BLLinearLayout llayout2;

  @NonNull
  public final BLLinearLayout llayout3;

  @NonNull
  public final BLLinearLayout llayout4;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUpdateLatest;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only path that creates an instance, and it passes views here only
   * after confirming that none is null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat cbAdRecommend, @NonNull SwitchCompat cbNotice,
      @NonNull SwitchCompat cbVideoRecommend, @NonNull FrameLayout flAboutUs,
      @NonNull FrameLayout flAccount, @NonNull FrameLayout flAdRecommend,
      @NonNull FrameLayout flClearCache, @NonNull FrameLayout flFeedback,
      @NonNull FrameLayout flNotice, @NonNull FrameLayout flTeenager, @NonNull FrameLayout flVersion,
      @NonNull FrameLayout flVideoRecommend, @NonNull BLLinearLayout llayout1,
      @NonNull BLLinearLayout llayout2, @NonNull BLLinearLayout llayout3,
      @NonNull BLLinearLayout llayout4, @NonNull TextView tvLogout, @NonNull TextView tvUpdateLatest,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.cbAdRecommend = cbAdRecommend;
    this.cbNotice = cbNotice;
    this.cbVideoRecommend = cbVideoRecommend;
    this.flAboutUs = flAboutUs;
    this.flAccount = flAccount;
    this.flAdRecommend = flAdRecommend;
    this.flClearCache = flClearCache;
    this.flFeedback = flFeedback;
    this.flNotice = flNotice;
    this.flTeenager = flTeenager;
    this.flVersion = flVersion;
    this.flVideoRecommend = flVideoRecommend;
    this.llayout1 = llayout1;
    this.llayout2 = llayout2;
    this.llayout3 = llayout3;
    this.llayout4 = llayout4;
    this.tvLogout = tvLogout;
    this.tvUpdateLatest = tvUpdateLatest;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters declared on the layout's root
   * are not resolved against any container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout parameters are built for it;
   * attaching happens solely through the addView below. That call requires a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if cb_ad_recommend is found but cb_notice is not, id still holds R.id.cb_notice
   * when the block is left. The exception then names that view, and none of the later lookups run.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below. Reaching the constructor call therefore means all nineteen lookups returned a view.
    missingId: {
      id = R.id.cb_ad_recommend;
      SwitchCompat cbAdRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cbAdRecommend == null) {
        break missingId;
      }

      id = R.id.cb_notice;
      SwitchCompat cbNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbNotice == null) {
        break missingId;
      }

      id = R.id.cb_video_recommend;
      SwitchCompat cbVideoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoRecommend == null) {
        break missingId;
      }

      id = R.id.fl_about_us;
      FrameLayout flAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (flAboutUs == null) {
        break missingId;
      }

      id = R.id.fl_account;
      FrameLayout flAccount = ViewBindings.findChildViewById(rootView, id);
      if (flAccount == null) {
        break missingId;
      }

      id = R.id.fl_ad_recommend;
      FrameLayout flAdRecommend = ViewBindings.findChildViewById(rootView, id);
      if (flAdRecommend == null) {
        break missingId;
      }

      id = R.id.fl_clear_cache;
      FrameLayout flClearCache = ViewBindings.findChildViewById(rootView, id);
      if (flClearCache == null) {
        break missingId;
      }

      id = R.id.fl_feedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.fl_notice;
      FrameLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.fl_teenager;
      FrameLayout flTeenager = ViewBindings.findChildViewById(rootView, id);
      if (flTeenager == null) {
        break missingId;
      }

      id = R.id.fl_version;
      FrameLayout flVersion = ViewBindings.findChildViewById(rootView, id);
      if (flVersion == null) {
        break missingId;
      }

      id = R.id.fl_video_recommend;
      FrameLayout flVideoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (flVideoRecommend == null) {
        break missingId;
      }

      id = R.id.llayout_1;
      BLLinearLayout llayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llayout1 == null) {
        break missingId;
      }

      id = R.id.llayout_2;
      BLLinearLayout llayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llayout2 == null) {
        break missingId;
      }

      id = R.id.llayout_3;
      BLLinearLayout llayout3 = ViewBindings.findChildViewById(rootView, id);
      if (llayout3 == null) {
        break missingId;
      }

      id = R.id.llayout_4;
      BLLinearLayout llayout4 = ViewBindings.findChildViewById(rootView, id);
      if (llayout4 == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_update_latest;
      TextView tvUpdateLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLatest == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // A root of another type ends in a ClassCastException here instead of the missing-view
      // message.
      return new ActivitySettingBinding((ConstraintLayout) rootView, cbAdRecommend, cbNotice,
          cbVideoRecommend, flAboutUs, flAccount, flAdRecommend, flClearCache, flFeedback, flNotice,
          flTeenager, flVersion, flVideoRecommend, llayout1, llayout2, llayout3, llayout4, tvLogout,
          tvUpdateLatest, tvVersion);
    }
    // Converts the numeric id into its package-qualified resource name, so the exception message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
