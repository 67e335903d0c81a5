/*
 * Click handler in the bottom sheet that starts the activity's purchase flow with a stored view
 * and then dismisses the sheet.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dev.markgroup.hband6.MainActivity;

public final class PurchaseClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final View view;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        // Passes the view captured at construction, not v, the view that was clicked.
        activity.purchase(view);
        dialog.dismiss();
    }

    public PurchaseClickListener(MainActivity mainActivity, View view, BottomSheetDialog dialog) {
        this.activity = mainActivity;
        this.view = view;
        this.dialog = dialog;
    }
}
