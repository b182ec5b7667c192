/*
 * Gives typed access to the activity_search layout, whose FrameLayout root also serves as
 * fragmentContainer. The root holds flFragmentContainer, an included title layout, and the views
 * statueBarView and viewStatusBar. bind finds each child in order, wraps the included layout in
 * LayoutSearchActionTitleBinding, and throws naming the first missing id.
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
import com.noober.background.view.BLView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * This is the same object getRoot returns, not a separate child view.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Nested binding for the included layout; its children are reached through it.
   */
  @NonNull
  public final LayoutSearchActionTitleBinding includedSearchTitle;

  @NonNull
  public final BLView statueBarView;

  @NonNull
  public final View viewStatusBar;

  private ActivitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull LayoutSearchActionTitleBinding includedSearchTitle,
      @NonNull BLView statueBarView, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.fragmentContainer = fragmentContainer;
    this.includedSearchTitle = includedSearchTitle;
    this.statueBarView = statueBarView;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates free-standing, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflater returns the layout root. Attaching, if asked for, is
    // done by hand next.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, because findChildViewById searches only
      // descendants and would never return the root. A root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.included_search_title;
      // The include's root is located as a plain View so it can be null-checked before being
      // wrapped.
      View includedSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedSearchTitle == null) {
        break missingId;
      }
      LayoutSearchActionTitleBinding binding_includedSearchTitle = LayoutSearchActionTitleBinding.bind(includedSearchTitle);

      id = R.id.statue_bar_view;
      BLView statueBarView = ViewBindings.findChildViewById(rootView, id);
      if (statueBarView == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new ActivitySearchBinding((FrameLayout) rootView, flFragmentContainer, fragmentContainer,
          binding_includedSearchTitle, statueBarView, viewStatusBar);
    }
    // id still holds the failing lookup's id, for example R.id.statue_bar_view if only that view
    // is missing. The fragmentContainer step never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
