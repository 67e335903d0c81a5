package app.listeners;

import android.content.DialogInterface;

import dev.markgroup.hband6.MainActivity;

/**
 * A shared stateless instance whose click only dismisses the dialog.
 */
public final class MainDismissListener implements DialogInterface.OnClickListener {

    public static final MainDismissListener INSTANCE = new MainDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = MainActivity.query;
        dialogInterface.dismiss();
    }
}
