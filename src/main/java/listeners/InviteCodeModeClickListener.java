/*
 * Click listener bound to one InviteCodeDialog that routes each click by a fixed mode: 0 goes to
 * the dialog's primary handler, and any other value goes to the secondary one.
 */
package listeners;

import android.view.View;

import com.zenmerel.zenmerel.vip.dialog.InviteCodeDialog;

public final class InviteCodeModeClickListener implements View.OnClickListener {
    public final int mode;
    public final InviteCodeDialog dialog;

    public InviteCodeModeClickListener(InviteCodeDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero mode, negative values included, takes the secondary path.
        if (this.mode == 0) {
            InviteCodeDialog.onPrimaryClick(this.dialog, view);
        } else {
            InviteCodeDialog.onSecondaryClick(this.dialog, view);
        }
    }
}
