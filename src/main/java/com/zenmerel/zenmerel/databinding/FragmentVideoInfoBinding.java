/*
 * Binds fragment_video_info to eleven child views under a LinearLayout root: an image, an episode
 * row, two episode lists and seven text labels. inflate hands the inflated root to bind, which
 * resolves the views by id one after another. The binding is constructed only when all are
 * present; otherwise bind throws with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;

/**
 * Callers read the views through the public final fields; the constructor is private, so bind is
 * the only way to build one.
 */
public final class FragmentVideoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final LinearLayout llEpisode;
  /**
   * rvEpisodeBlock and rvEpisodeList are separate RecyclerViews with their own ids; this binding
   * only finds them and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvEpisodeBlock;
  @NonNull
  public final RecyclerView rvEpisodeList;
  @NonNull
  public final TextView tvGotoResource;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPlayCount;
  /**
   * tvPlotSummary and tvPlotsummary2 come from the ids tv_plot_summary and tvPlotsummary2; the
   * differing casing is the layout's own and must be matched exactly.
   */
  @NonNull
  public final TextView tvPlotSummary;
  @NonNull
  public final TextView tvPlotsummary2;
  @NonNull
  public final TextView tvTags;
  @NonNull
  public final TextView tvUpdateState;
  private FragmentVideoInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull LinearLayout llEpisode,
      @NonNull RecyclerView rvEpisodeBlock,
      @NonNull RecyclerView rvEpisodeList,
      @NonNull TextView tvGotoResource,
      @NonNull TextView tvName,
      @NonNull TextView tvPlayCount,
      @NonNull TextView tvPlotSummary,
      @NonNull TextView tvPlotsummary2,
      @NonNull TextView tvTags,
      @NonNull TextView tvUpdateState) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llEpisode = llEpisode;
    this.rvEpisodeBlock = rvEpisodeBlock;
    this.rvEpisodeList = rvEpisodeList;
    this.tvGotoResource = tvGotoResource;
    this.tvName = tvName;
    this.tvPlayCount = tvPlayCount;
    this.tvPlotSummary = tvPlotSummary;
    this.tvPlotsummary2 = tvPlotsummary2;
    this.tvTags = tvTags;
    this.tvUpdateState = tvUpdateState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind gets it rather than parent; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if iv_image and llEpisode resolve but
    // rv_episode_block does not, id is left at rv_episode_block, the last eight lookups are
    // skipped and the exception names it.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llEpisode;
      LinearLayout llEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llEpisode == null) {
        break missingId;
      }

      id = R.id.rv_episode_block;
      RecyclerView rvEpisodeBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodeBlock == null) {
        break missingId;
      }

      id = R.id.rv_episode_list;
      RecyclerView rvEpisodeList = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodeList == null) {
        break missingId;
      }

      id = R.id.tvGotoResource;
      TextView tvGotoResource = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoResource == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_plot_summary;
      TextView tvPlotSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotSummary == null) {
        break missingId;
      }

      id = R.id.tvPlotsummary2;
      TextView tvPlotsummary2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotsummary2 == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_update_state;
      TextView tvUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateState == null) {
        break missingId;
      }

      // All eleven views are present; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentVideoInfoBinding((LinearLayout) rootView, ivImage, llEpisode, rvEpisodeBlock,
          rvEpisodeList, tvGotoResource, tvName, tvPlayCount, tvPlotSummary, tvPlotsummary2, tvTags,
          tvUpdateState);
    }
    // Reached only by a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
