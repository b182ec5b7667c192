package listeners;

import android.view.View;

import com.zenmerel.zenmerel.vip.dialog.InviteCodeDialog;

public final class InviteCodeModeClickListener implements View.OnClickListener {
    public final int mode;
    public final InviteCodeDialog dialog;

    public InviteCodeModeClickListener(InviteCodeDialog inviteCodeDialog, int i) {
        this.mode = i;
        this.dialog = inviteCodeDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        InviteCodeDialog inviteCodeDialog = this.dialog;
        // Mode 0 goes to the primary handler; any other value, negatives included, goes to the
        // secondary one.
        if (i == 0) {
            InviteCodeDialog.onPrimaryClick(inviteCodeDialog, view);
        } else {
            InviteCodeDialog.onSecondaryClick(inviteCodeDialog, view);
        }
    }
}
