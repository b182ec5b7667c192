/*
 * Binds activity_main, whose FrameLayout root must contain a HomeBottomTabWidget with id
 * bottom_tab_widget. inflate passes the inflated root to bind, which either wraps both views or
 * throws.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.zenmerel.zenmerel.main.HomeBottomTabWidget;

/**
 * Binds activity_main: the tab widget that hosts the three tab fragments.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as HomeBottomTabWidget, so the view with id bottom_tab_widget must be that class, or
   * assigning the generic lookup result in bind fails with ClassCastException.
   */
  @NonNull
  public final HomeBottomTabWidget bottomTabWidget;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull HomeBottomTabWidget bottomTabWidget) {
    this.rootView = rootView;
    this.bottomTabWidget = bottomTabWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps bind working on the layout root rather than
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_tab_widget;
      HomeBottomTabWidget bottomTabWidget = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabWidget == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bottomTabWidget);
    }
    // Reached only through the break, with id still set to bottom_tab_widget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
