package app.listeners;

import dev.markgroup.hband6.MainActivity;

public final class ActivityHolderListener implements r5.f_2.c_2 {
    public final MainActivity activity;

    public ActivityHolderListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
