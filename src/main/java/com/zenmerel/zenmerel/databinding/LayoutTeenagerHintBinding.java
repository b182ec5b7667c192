/*
 * Wraps the inflated teenager-hint layout, whose root is a ConstraintLayout with no child views
 * exposed. Both inflate overloads end in bind, which only checks for null and casts the root.
 * Callers therefore get the same kind of object whether they inflate a new view or bind an
 * existing one.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmerel.zenmerel.R;

public final class LayoutTeenagerHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutTeenagerHintBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeenagerHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeenagerHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_teenager_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeenagerHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new LayoutTeenagerHintBinding((ConstraintLayout) rootView);
  }
}
