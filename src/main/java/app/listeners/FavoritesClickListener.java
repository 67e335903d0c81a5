package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dev.markgroup.hband6.MainActivity;
import dev.markgroup.hband6.favorite.FavoriteActivity;

import java.util.Objects;

public final class FavoritesClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        Activity hostActivity = this.activity;
        AppCompatDialog sheetDialog = this.dialog;
        Objects.requireNonNull(hostActivity);
        hostActivity.startActivity(new Intent(hostActivity, FavoriteActivity.class));
        sheetDialog.dismiss();
    }

    public FavoritesClickListener(MainActivity mainActivity, BottomSheetDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }
}
