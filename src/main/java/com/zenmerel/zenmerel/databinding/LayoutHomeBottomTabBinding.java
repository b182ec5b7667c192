/*
 * Gives typed access to the layout_home_bottom_tab views: a FrameLayout root holding a fragment
 * container and a tab row with three text views. inflate creates the tree and hands it to bind,
 * which resolves the five children in a fixed order and only then builds the binding, so every
 * public field is non-null.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;

public final class LayoutHomeBottomTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final TextView tvHomePage;

  @NonNull
  public final TextView tvTheater;

  @NonNull
  public final TextView tvUser;

  private LayoutHomeBottomTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull LinearLayout llTabContainer,
      @NonNull TextView tvHomePage, @NonNull TextView tvTheater, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.llTabContainer = llTabContainer;
    this.tvHomePage = tvHomePage;
    this.tvTheater = tvTheater;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only lends layout parameters; the addView below attaches the
    // view when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, a break leaves it on the first missing view; for
    // example, if tv_theater is absent, id equals R.id.tv_theater and tv_user is never searched.
    missingId: {
      id = R.id.fl_fragment_container;
      // The found view is assigned to the declared type, so if fl_fragment_container is not a
      // FrameLayout in the layout, this line throws a ClassCastException rather than breaking out
      // of the block.
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.tv_home_page;
      TextView tvHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tv_theater;
      TextView tvTheater = ViewBindings.findChildViewById(rootView, id);
      if (tvTheater == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new LayoutHomeBottomTabBinding((FrameLayout) rootView, flFragmentContainer,
          llTabContainer, tvHomePage, tvTheater, tvUser);
    }
    // getResourceName gives the view's full resource name, which makes the exception text identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
