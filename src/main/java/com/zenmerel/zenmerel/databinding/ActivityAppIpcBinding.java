/*
 * Binds activity_app_ipc, whose LinearLayout root must contain a TextView with id tvAppIpc.
 * inflate inflates the layout and passes the root to bind, which either wraps both views or throws
 * naming the missing id.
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

/**
 * Binding for activity_app_ipc: the filing entry.
 */
public final class ActivityAppIpcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAppIpc;

  private ActivityAppIpcBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppIpc) {
    this.rootView = rootView;
    this.tvAppIpc = tvAppIpc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppIpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the returned view the layout root, so
    // bind never receives parent instead.
    View root = inflater.inflate(R.layout.activity_app_ipc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppIpcBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold tvAppIpc when the block is left early.
    missingId: {
      id = R.id.tvAppIpc;
      TextView tvAppIpc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppIpc == null) {
        break missingId;
      }

      return new ActivityAppIpcBinding((LinearLayout) rootView, tvAppIpc);
    }
    // The message uses the full resource name of the id, not the number, for example the
    // package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
