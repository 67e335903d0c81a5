/*
 * Click handler for the bottom-sheet menu entry that opens FavoriteActivity from the main activity
 * and then dismisses the sheet.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dev.markgroup.hband6.MainActivity;
import dev.markgroup.hband6.favorite.FavoriteActivity;

public final class FavoritesClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, FavoriteActivity.class));
        // The sheet is closed only after the new screen has been requested, using the dialog
        // captured at construction.
        dialog.dismiss();
    }

    public FavoritesClickListener(MainActivity mainActivity, BottomSheetDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }
}
