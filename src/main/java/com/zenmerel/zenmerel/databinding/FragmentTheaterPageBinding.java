/*
 * Binds fragment_theater_page, a FrameLayout root that holds an included layout, an ImageView, a
 * BLLinearLayout, a TabLayout, a TextView, a ViewPager2 and a plain View. inflate inflates the
 * layout without attaching it, optionally adds the root to the parent, then bind looks the
 * children up in a fixed order and throws on the first missing id. The included layout is exposed
 * not as a raw view but as a nested LayoutLastWatchedBinding, so its own children are reached
 * through that object.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLLinearLayout;

public final class FragmentTheaterPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is built by LayoutLastWatchedBinding.bind from the view found under
   * included_last_watched, so it is a second binding over views inside this binding's tree.
   */
  @NonNull
  public final LayoutLastWatchedBinding includedLastWatched;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final TabLayout tabTopCategory;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewStatusBar;

  private FragmentTheaterPageBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutLastWatchedBinding includedLastWatched, @NonNull ImageView ivSearch,
      @NonNull BLLinearLayout llSearch, @NonNull TabLayout tabTopCategory,
      @NonNull TextView tvSearch, @NonNull ViewPager2 viewPager, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.includedLastWatched = includedLastWatched;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.tabTopCategory = tabTopCategory;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theater_page, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The included layout is resolved first; if its id is missing, the exception names
      // included_last_watched and none of the later ids is looked up.
      id = R.id.included_last_watched;
      View includedLastWatched = ViewBindings.findChildViewById(rootView, id);
      if (includedLastWatched == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises happens before
      // ivSearch and the other views are searched for.
      LayoutLastWatchedBinding binding_includedLastWatched = LayoutLastWatchedBinding.bind(includedLastWatched);

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      BLLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tab_top_category;
      TabLayout tabTopCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabTopCategory == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // FragmentPlayVideoBinding also looks up view_pager, but each lookup searches only under the
      // root passed to its own bind, so the two bindings do not pick up each other's pager.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every
      // child, including the included layout, was found.
      return new FragmentTheaterPageBinding((FrameLayout) rootView, binding_includedLastWatched,
          ivSearch, llSearch, tabTopCategory, tvSearch, viewPager, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
