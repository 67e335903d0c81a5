/*
 * Stateless dismiss handler, so a single shared instance serves every dialog using it.
 */
package app.listeners;

import android.content.DialogInterface;

public final class MainExitDismissListener implements DialogInterface.OnClickListener {

    public static final MainExitDismissListener INSTANCE = new MainExitDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
