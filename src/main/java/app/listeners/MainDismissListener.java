/*
 * Stateless dismiss handler, so a single shared instance serves every caller.
 */
package app.listeners;

import android.content.DialogInterface;

public final class MainDismissListener implements DialogInterface.OnClickListener {

    public static final MainDismissListener INSTANCE = new MainDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
