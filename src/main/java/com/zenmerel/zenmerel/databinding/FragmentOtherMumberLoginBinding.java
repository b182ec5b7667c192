/*
 * Binds the fragment_other_mumber_login layout, a ConstraintLayout root with eleven required child
 * views: a CheckBox, two BLEditText fields, two ImageViews, four TextViews, a BLTextView and a
 * plain View. inflate inflates the layout without attaching it, optionally adds the root to the
 * parent, then calls bind. bind resolves each child by id in a fixed order and throws on the first
 * one it cannot find, so a binding exists only when all eleven ids are present.
 */
package com.zenmerel.zenmerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmerel.zenmerel.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class FragmentOtherMumberLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are final and are set once in the private constructor from views that bind has
   * checked, so none of them is ever null.
   */
  @NonNull
  public final CheckBox cbArgument;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final BLEditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final BLTextView tvLogin;

  @NonNull
  public final TextView tvPolicyAgreement;

  @NonNull
  public final View viewStatusBar;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private FragmentOtherMumberLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbArgument, @NonNull BLEditText etCode, @NonNull BLEditText etPhone,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView tvGetCode, @NonNull BLTextView tvLogin,
      @NonNull TextView tvPolicyAgreement, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.cbArgument = cbArgument;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPolicyAgreement = tvPolicyAgreement;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherMumberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the XML root are not applied until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherMumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root even though
    // attachToRoot is false; attaching is done separately, just below.
    View root = inflater.inflate(R.layout.fragment_other_mumber_login, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and that needs a non-null parent,
      // or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherMumberLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set again before each lookup, so after a break it names the view that was not found,
    // and every failure shares the single exit below the block.
    missingId: {
      id = R.id.cb_argument;
      CheckBox cbArgument = ViewBindings.findChildViewById(rootView, id);
      if (cbArgument == null) {
        // Lookups stop at the first missing id and later ones are never tried, so only one missing
        // view is reported even when several are absent.
        break missingId;
      }

      id = R.id.et_code;
      BLEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      BLEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      BLTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_policy_agreement;
      TextView tvPolicyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a view of another type, even one that
      // contains all the ids.
      return new FragmentOtherMumberLoginBinding((ConstraintLayout) rootView, cbArgument, etCode,
          etPhone, ivClose, ivIcon, textView1, textView2, tvGetCode, tvLogin, tvPolicyAgreement,
          viewStatusBar);
    }
    // id is the resource that failed to resolve. For example, a missing et_code gives "Missing
    // required view with ID: com.zenmerel.zenmerel:id/et_code".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never gets a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
