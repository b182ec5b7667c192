/*
 * Binds the dialog_setting_speed layout, whose root is a BLFrameLayout. It holds four included
 * sub-layouts, each wrapped in its own ItemEpisodeBinding, together with a close icon and a name
 * label. inflate builds the tree and passes its root to bind. bind finds each required view by id,
 * hands each included root to ItemEpisodeBinding.bind, and stores the resulting binding. The first
 * lookup that returns null aborts with a NullPointerException naming the missing id.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLFrameLayout;

public final class DialogSettingSpeedBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  /**
   * The four included fields hold ItemEpisodeBinding objects rather than raw views. Callers reach
   * the inner views through them, for example included075, which comes from the view with id
   * included_075.
   */
  @NonNull
  public final ItemEpisodeBinding included075;

  @NonNull
  public final ItemEpisodeBinding included100;

  @NonNull
  public final ItemEpisodeBinding included150;

  @NonNull
  public final ItemEpisodeBinding included200;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvName;

  private DialogSettingSpeedBinding(@NonNull BLFrameLayout rootView,
      @NonNull ItemEpisodeBinding included075, @NonNull ItemEpisodeBinding included100,
      @NonNull ItemEpisodeBinding included150, @NonNull ItemEpisodeBinding included200,
      @NonNull ImageView ivClose, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.included075 = included075;
    this.included100 = included100;
    this.included150 = included150;
    this.included200 = included200;
    this.ivClose = ivClose;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the dialog root itself. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_setting_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out before the constructor runs.
    missingId: {
      id = R.id.included_075;
      // Included views are looked up as plain View, because their concrete root type is left to
      // ItemEpisodeBinding.bind.
      View included075 = ViewBindings.findChildViewById(rootView, id);
      if (included075 == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the next id is tried, so the
      // four wrappers are built in order 075, 100, 150, 200.
      ItemEpisodeBinding binding_included075 = ItemEpisodeBinding.bind(included075);

      id = R.id.included_100;
      View included100 = ViewBindings.findChildViewById(rootView, id);
      if (included100 == null) {
        break missingId;
      }
      ItemEpisodeBinding binding_included100 = ItemEpisodeBinding.bind(included100);

      id = R.id.included_150;
      View included150 = ViewBindings.findChildViewById(rootView, id);
      if (included150 == null) {
        break missingId;
      }
      ItemEpisodeBinding binding_included150 = ItemEpisodeBinding.bind(included150);

      id = R.id.included_200;
      View included200 = ViewBindings.findChildViewById(rootView, id);
      if (included200 == null) {
        break missingId;
      }
      ItemEpisodeBinding binding_included200 = ItemEpisodeBinding.bind(included200);

      // Ids in this layout use underscores, such as iv_close, while the fields use camel case,
      // such as ivClose.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a BLFrameLayout and throws ClassCastException otherwise.
      return new DialogSettingSpeedBinding((BLFrameLayout) rootView, binding_included075,
          binding_included100, binding_included150, binding_included200, ivClose, tvName);
    }
    // Only reached after a break. For example, if included_150 is missing, the bindings for 075
    // and 100 have already been built and are discarded, and the message names included_150.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
