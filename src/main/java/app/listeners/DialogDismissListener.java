package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with and holds no other state.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog2 = this.dialog;
        dialog2.dismiss();
    }
}
