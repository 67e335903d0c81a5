package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dev.markgroup.hband6.MainActivity;

public final class PurchaseClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final View view;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        View view = this.view;
        AppCompatDialog sheetDialog = this.dialog;
        mainActivity.purchase(view);
        sheetDialog.dismiss();
    }

    public PurchaseClickListener(MainActivity mainActivity, View view, BottomSheetDialog dialog) {
        this.activity = mainActivity;
        this.view = view;
        this.dialog = dialog;
    }
}
