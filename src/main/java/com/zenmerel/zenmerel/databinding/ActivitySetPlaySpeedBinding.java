/*
 * Gives typed access to the activity_set_play_speed layout: a LinearLayout root holding TextViews
 * tv075, tv100, tv150 and tv200. inflate creates the views, and bind resolves the four children,
 * throwing with the first missing id.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;

public final class ActivitySetPlaySpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv075;

  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv150;

  @NonNull
  public final TextView tv200;

  /**
   * Private, so every instance comes from bind with all four views found.
   */
  private ActivitySetPlaySpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView tv075,
      @NonNull TextView tv100, @NonNull TextView tv150, @NonNull TextView tv200) {
    this.rootView = rootView;
    this.tv075 = tv075;
    this.tv100 = tv100;
    this.tv150 = tv150;
    this.tv200 = tv200;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects. Attaching to
    // parent happens only in the next step.
    View root = inflater.inflate(R.layout.activity_set_play_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPlaySpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run from tv_075 to tv_200. If tv_100 is absent, the block exits with id equal to
    // R.id.tv_100, and tv_150 and tv_200 are never searched.
    missingId: {
      id = R.id.tv_075;
      TextView tv075 = ViewBindings.findChildViewById(rootView, id);
      if (tv075 == null) {
        break missingId;
      }

      id = R.id.tv_100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_150;
      TextView tv150 = ViewBindings.findChildViewById(rootView, id);
      if (tv150 == null) {
        break missingId;
      }

      id = R.id.tv_200;
      TextView tv200 = ViewBindings.findChildViewById(rootView, id);
      if (tv200 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySetPlaySpeedBinding((LinearLayout) rootView, tv075, tv100, tv150, tv200);
    }
    // Reachable only by a break, so id is always the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
