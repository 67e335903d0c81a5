/*
 * Receives the ad library's initialization-complete notification and keeps the main activity given
 * at construction; no handling is declared in this class.
 */
package app.listeners;

import ads.MobileAds;
import dev.markgroup.hband6.MainActivity;

public final class ActivityHolderListener implements MobileAds.OnInitializationCompleteListener {
    public final MainActivity activity;

    public ActivityHolderListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
