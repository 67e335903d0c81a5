/*
 * One click listener shared by two screens. kind decides how target is cast and finished: 0 means
 * a FaceActivity, and any other value means a FavoriteActivity. A mismatched target and kind
 * throws ClassCastException at click time.
 */
package app.listeners;

import android.view.View;

import dev.markgroup.hband6.FaceActivity;
import dev.markgroup.hband6.favorite.FavoriteActivity;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityCloseListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((FaceActivity) target).finish();
                break;
            default:
                ((FavoriteActivity) target).finish();
        }
    }

    public ActivityCloseListener(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.target = appCompatActivity;
    }
}
