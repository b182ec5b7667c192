/*
 * Wraps the empty-state layout for the user page watch list, whose root view is itself a TextView.
 * getRoot returns that TextView, and the binding has no child fields. inflate and bind both end in
 * the same null check and cast.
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

public final class LayoutUserPageWatchEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutUserPageWatchEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserPageWatchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserPageWatchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_page_watch_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserPageWatchEmptyBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a named message instead of reaching the cast
    // and constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutUserPageWatchEmptyBinding((TextView) rootView);
  }
}
