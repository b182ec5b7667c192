/*
 * Acts as both the auth UI control listener and the custom-view click interface for
 * LaunchLoginHelper, and forwards each callback to one of its static handlers.
 */
package com.zenmerel.zenmerel.profile.util;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMCustomInterface;

/**
 * 一键登陆页点击监听器
 */
public final class LaunchLoginClickListener implements UMAuthUIControlClickListener, UMCustomInterface {
    public final int action;
    public final LaunchLoginHelper owner;

    public LaunchLoginClickListener(LaunchLoginHelper owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(String code, Context context, String data) {
        LaunchLoginHelper.handleAuthUiResult(this.owner, code, context, data);
    }

    @Override
    public void onClick(Context context) {
        // Only code 1 takes the other-login path; every other value is handled as the back button.
        switch (this.action) {
            case 1:
                LaunchLoginHelper.onOtherLoginClick(this.owner, context);
                return;
            default:
                LaunchLoginHelper.onBackButtonClick(this.owner, context);
                return;
        }
    }
}
