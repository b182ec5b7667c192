/*
 * Binds the dialog_video_episode_grid_list layout, whose root is a BLFrameLayout. It exposes two
 * RecyclerViews, a close icon, a finish tag and a name label. inflate builds the tree and calls
 * bind. bind looks up five required descendants in a fixed order and returns an instance only when
 * all of them are present. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class DialogVideoEpisodeGridListBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * rvEpisodeBlock and rvEpisodeGird are separate RecyclerView instances. bind looks up each one
   * under its own id.
   */
  @NonNull
  public final RecyclerView rvEpisodeBlock;

  @NonNull
  public final RecyclerView rvEpisodeGird;

  @NonNull
  public final BLTextView tvFinishTag;

  @NonNull
  public final TextView tvName;

  private DialogVideoEpisodeGridListBinding(@NonNull BLFrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvEpisodeBlock,
      @NonNull RecyclerView rvEpisodeGird, @NonNull BLTextView tvFinishTag,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvEpisodeBlock = rvEpisodeBlock;
    this.rvEpisodeGird = rvEpisodeGird;
    this.tvFinishTag = tvFinishTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoEpisodeGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoEpisodeGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root. The manual addView
    // below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_episode_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoEpisodeGridListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out of this block, so the constructor runs only when every
    // field has a view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_episode_block;
      RecyclerView rvEpisodeBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodeBlock == null) {
        break missingId;
      }

      // The id spelling rv_episode_gird matches the field name rvEpisodeGird. Renaming one
      // requires renaming the other.
      id = R.id.rv_episode_gird;
      RecyclerView rvEpisodeGird = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodeGird == null) {
        break missingId;
      }

      id = R.id.tv_finish_tag;
      BLTextView tvFinishTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to BLFrameLayout throws ClassCastException if the layout root is a different
      // type.
      return new DialogVideoEpisodeGridListBinding((BLFrameLayout) rootView, ivClose,
          rvEpisodeBlock, rvEpisodeGird, tvFinishTag, tvName);
    }
    // For example, if tv_finish_tag is absent, the first three lookups succeed, and id holds
    // R.id.tv_finish_tag when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
