/*
 * Stateless handler that just dismisses the dialog, so a single shared instance serves every
 * caller.
 */
package app.listeners;

import android.content.DialogInterface;

public final class FaceDismissListener implements DialogInterface.OnClickListener {

    public static final FaceDismissListener INSTANCE = new FaceDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
