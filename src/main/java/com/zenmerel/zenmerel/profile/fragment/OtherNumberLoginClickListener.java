/*
 * Routes a view click to one of five static handlers on OtherNumberLoginFragment, picked by the
 * action code fixed at construction; the owning fragment and the clicked view are passed through.
 */
package com.zenmerel.zenmerel.profile.fragment;

import android.view.View;

/**
 * 其他号码登录页点击监听器
 */
public final class OtherNumberLoginClickListener implements View.OnClickListener {
    public final int action;
    public final OtherNumberLoginFragment owner;

    public OtherNumberLoginClickListener(OtherNumberLoginFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 select the get-code, login, close and user-rule handlers in that order; any
        // other value, negative ones included, falls to onUserPolicyClick.
        switch (this.action) {
            case 0:
                OtherNumberLoginFragment.onGetCodeClick(this.owner, view);
                return;
            case 1:
                OtherNumberLoginFragment.onLoginClick(this.owner, view);
                return;
            case 2:
                OtherNumberLoginFragment.onCloseClick(this.owner, view);
                return;
            case 3:
                OtherNumberLoginFragment.onUserRuleClick(this.owner, view);
                return;
            default:
                OtherNumberLoginFragment.onUserPolicyClick(this.owner, view);
                return;
        }
    }
}
