/*
 * Binds the fragment_all_category_video layout, a LinearLayout holding a TabLayout and a
 * ViewPager2. inflate creates the tree and passes the root to bind, which finds both views by id.
 * bind throws a NullPointerException naming the first missing id, so a returned instance always
 * has both fields set.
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

import com.google.android.material.tabs.TabLayout;
import com.zenmerel.zenmerel.R;

public final class FragmentAllCategoryVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 subViewPager;

  @NonNull
  public final TabLayout tabSecondCategory;

  private FragmentAllCategoryVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 subViewPager, @NonNull TabLayout tabSecondCategory) {
    this.rootView = rootView;
    this.subViewPager = subViewPager;
    this.tabSecondCategory = tabSecondCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the LinearLayout root. If attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_all_category_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCategoryVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The pager is looked up before the tab layout, so when both are missing the error names
    // sub_view_pager.
    missingId: {
      id = R.id.sub_view_pager;
      ViewPager2 subViewPager = ViewBindings.findChildViewById(rootView, id);
      if (subViewPager == null) {
        break missingId;
      }

      id = R.id.tab_second_category;
      TabLayout tabSecondCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabSecondCategory == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentAllCategoryVideoBinding((LinearLayout) rootView, subViewPager,
          tabSecondCategory);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
