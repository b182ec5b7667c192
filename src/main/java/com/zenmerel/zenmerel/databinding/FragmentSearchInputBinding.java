/*
 * Binds fragment_search_input, a LinearLayout root with five required children: a LinearLayout, a
 * FrameLayout, two TagFlowLayouts and a TextView. inflate inflates the layout without attaching
 * it, optionally adds the root to the parent, and calls bind. bind looks the children up by id in
 * a fixed order and throws on the first one missing, so a returned binding always holds all five
 * views.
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

import com.zenmerel.core.view.flowlayout.TagFlowLayout;
import com.zenmerel.zenmerel.R;

public final class FragmentSearchInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLSearchRecord;

  @NonNull
  public final FrameLayout flRankingContainer;

  /**
   * flowLayout and flowLayoutRecord share a type, so only their ids, flow_layout and
   * flowLayoutRecord, tell them apart, and swapping the ids in bind would swap the views without
   * any error.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TagFlowLayout flowLayoutRecord;

  @NonNull
  public final TextView textView1;

  private FragmentSearchInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LLSearchRecord, @NonNull FrameLayout flRankingContainer,
      @NonNull TagFlowLayout flowLayout, @NonNull TagFlowLayout flowLayoutRecord,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.LLSearchRecord = LLSearchRecord;
    this.flRankingContainer = flRankingContainer;
    this.flowLayout = flowLayout;
    this.flowLayoutRecord = flowLayoutRecord;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the XML root are not applied until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_input, parent, false);
    if (attachToParent) {
      // This runs only for a true attachToParent, which needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so at the break it still holds the first id that was not
    // found; ids later in the order are never checked.
    missingId: {
      id = R.id.LLSearchRecord;
      LinearLayout LLSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (LLSearchRecord == null) {
        break missingId;
      }

      id = R.id.fl_ranking_container;
      FrameLayout flRankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRankingContainer == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.flowLayoutRecord;
      TagFlowLayout flowLayoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutRecord == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new FragmentSearchInputBinding((LinearLayout) rootView, LLSearchRecord,
          flRankingContainer, flowLayout, flowLayoutRecord, textView1);
    }
    // For example, a missing flow_layout gives "Missing required view with ID:
    // com.zenmerel.zenmerel:id/flow_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
