/*
 * Binds the fragment_guess_like layout, a LinearLayout that contains one RecyclerView. inflate
 * builds the tree and calls bind, which looks up the RecyclerView by id and either returns an
 * instance holding it or throws a NullPointerException naming the missing id.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;

public final class FragmentGuessLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGuessLike;

  private FragmentGuessLikeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGuessLike) {
    this.rootView = rootView;
    this.rvGuessLike = rvGuessLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuessLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_guess_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuessLikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, a break here always means rv_guess_like was not found.
    missingId: {
      id = R.id.rv_guess_like;
      RecyclerView rvGuessLike = ViewBindings.findChildViewById(rootView, id);
      if (rvGuessLike == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentGuessLikeBinding((LinearLayout) rootView, rvGuessLike);
    }
    // The message ends with the resource name of rv_guess_like, which is the only id that can be
    // missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
