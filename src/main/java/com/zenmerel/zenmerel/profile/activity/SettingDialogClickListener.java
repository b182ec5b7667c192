/*
 * Stateless dialog button listener that forwards the dialog and the pressed button index to
 * SettingActivity.dismissDialog.
 */
package com.zenmerel.zenmerel.profile.activity;

import android.content.DialogInterface;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingActivity.dismissDialog(dialog, which);
    }
}
