/*
 * Routes a click in SettingSpeedBottomDialog to one of five static handlers, picked by the action
 * code fixed at construction, passing the dialog and the view.
 */
package com.zenmerel.zenmerel.video.dialog;

import android.view.View;

/**
 * 倍速设置弹窗点击监听器
 */
public final class SettingSpeedClickListener implements View.OnClickListener {
    public final int action;
    public final SettingSpeedBottomDialog owner;

    public SettingSpeedClickListener(SettingSpeedBottomDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 0 to 3 pick 0.75x, 1x, 1.5x and 2x in that order; any other value closes the dialog.
        switch (this.action) {
            case 0:
                SettingSpeedBottomDialog.onSpeed075xClick(this.owner, view);
                return;
            case 1:
                SettingSpeedBottomDialog.onSpeed1xClick(this.owner, view);
                return;
            case 2:
                SettingSpeedBottomDialog.onSpeed15xClick(this.owner, view);
                return;
            case 3:
                SettingSpeedBottomDialog.onSpeed2xClick(this.owner, view);
                return;
            default:
                SettingSpeedBottomDialog.onCloseClick(this.owner, view);
                return;
        }
    }
}
