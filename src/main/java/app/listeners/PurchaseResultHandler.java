/*
 * Handles a purchase result: only a zero billingResult.a marks the activity as purchased, shows a
 * confirmation toast and recreates the activity so its screen is rebuilt with the new state. Any
 * other value is ignored without a message.
 */
package app.listeners;

import android.widget.Toast;

import dev.markgroup.hband6.MainActivity;
import dev.markgroup.hband6.R;

import java.util.Objects;

public final class PurchaseResultHandler {
    public final MainActivity activity;

    public final void onPurchaseResponse(com.android.billingclient.api.c_2 billingResult) {
        MainActivity mainActivity = this.activity;
        String currentSort = MainActivity.query;
        Objects.requireNonNull(mainActivity);
        if (billingResult.a == 0) {
            mainActivity.setPurchased(true);
            Toast.makeText(mainActivity.getApplicationContext(), R.string.purchase_ok, 0).show();
            mainActivity.recreate();
        }
    }

    public PurchaseResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
