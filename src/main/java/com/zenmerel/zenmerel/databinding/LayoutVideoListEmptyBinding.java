/*
 * Wraps the empty video-list layout: a ConstraintLayout root with one required BLTextView from the
 * noober background library. inflate builds the tree without attaching it, optionally adds it to
 * the parent, and then calls bind. bind finds the child by id and fails with the id's resource
 * name if it is missing.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLTextView;

public final class LayoutVideoListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvWatchVideo;

  private LayoutVideoListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvWatchVideo) {
    this.rootView = rootView;
    this.tvWatchVideo = tvWatchVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to supply layout params. The view is attached afterwards by hand when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_video_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_watch_video;
      BLTextView tvWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideo == null) {
        break missingId;
      }

      return new LayoutVideoListEmptyBinding((ConstraintLayout) rootView, tvWatchVideo);
    }
    // getResourceName turns the int id into package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
