/*
 * Click handler that finishes the activity it was given, closing that screen.
 */
package app.faces;

import android.view.View;

import dev.markgroup.hband6.top.TopActivity;

public final class CloseButtonListener implements View.OnClickListener {

    public final TopActivity activity;

    public CloseButtonListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
