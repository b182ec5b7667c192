/*
 * Binds the item_episode_block layout, whose root is a single TextView, as a ViewBinding. Both
 * inflate overloads inflate the layout and pass the root to bind, which casts it and keeps it as
 * the view getRoot returns. The one-argument overload inflates with no parent and leaves the view
 * unattached.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmerel.zenmerel.R;

public final class ItemEpisodeBlockBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemEpisodeBlockBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below when
    // asked.
    View root = inflater.inflate(R.layout.item_episode_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBlockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new ItemEpisodeBlockBinding((TextView) rootView);
  }
}
