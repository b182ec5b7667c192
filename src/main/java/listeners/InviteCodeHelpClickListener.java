/*
 * Click listener that hands every click, with the clicked view, to the static help handler of
 * InviteCodeDialog.
 */
package listeners;

import android.view.View;

import com.zenmerel.zenmerel.vip.dialog.InviteCodeDialog;

public final class InviteCodeHelpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        InviteCodeDialog.onHelpClick(view);
    }
}
