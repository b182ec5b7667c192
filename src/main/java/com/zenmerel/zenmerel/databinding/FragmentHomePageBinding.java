/*
 * Binds the fragment_home_page layout, a LinearLayout that contains a ViewPager2, an included
 * title layout and a status bar view. inflate builds the tree and calls bind, which finds the
 * three views by id in a fixed order. The included title root is wrapped in a
 * LayoutHomeActionTitleBinding, so callers reach its inner views through includedTitleView. The
 * first missing id stops bind with a NullPointerException that names it.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmerel.zenmerel.R;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 homeViewPager;

  /**
   * This field holds the binding for the included title layout, not the included view itself.
   */
  @NonNull
  public final LayoutHomeActionTitleBinding includedTitleView;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStatusBar;

  private FragmentHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 homeViewPager, @NonNull LayoutHomeActionTitleBinding includedTitleView,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.homeViewPager = homeViewPager;
    this.includedTitleView = includedTitleView;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attaching is not done during inflation. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the error path and skips both the nested bind for later views and
    // the constructor.
    missingId: {
      id = R.id.home_view_pager;
      ViewPager2 homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.included_title_view;
      // The included root is found as a plain View and handed to LayoutHomeActionTitleBinding.bind
      // immediately, before view_status_bar is looked up.
      View includedTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includedTitleView == null) {
        break missingId;
      }
      LayoutHomeActionTitleBinding binding_includedTitleView = LayoutHomeActionTitleBinding.bind(includedTitleView);

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentHomePageBinding((LinearLayout) rootView, homeViewPager,
          binding_includedTitleView, viewStatusBar);
    }
    // For example, if view_status_bar is missing, the pager and title lookups have already
    // succeeded, and id holds R.id.view_status_bar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
