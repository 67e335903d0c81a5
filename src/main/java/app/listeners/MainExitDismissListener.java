package app.listeners;

import android.content.DialogInterface;

import dev.markgroup.hband6.MainActivity;

/**
 * A shared stateless instance whose click only dismisses the dialog.
 */
public final class MainExitDismissListener implements DialogInterface.OnClickListener {

    public static final MainExitDismissListener INSTANCE = new MainExitDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = MainActivity.query;
        dialogInterface.dismiss();
    }
}
