/*
 * Swipe-to-refresh handler that empties the face list and reloads it with the activity's current
 * language, sort and tag filters.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dev.markgroup.hband6.MainActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListener(MainActivity mainActivity, SwipeRefreshLayout swipeRefreshLayout) {
        this.activity = mainActivity;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        activity.adapter.clearFaces();
        // The dialog handlers show a loading dialog and pass true as the last argument, while this
        // one passes false and shows no dialog.
        activity.loadFaces(0, MainActivity.langFilter, MainActivity.query, MainActivity.tagFilter, false);
    }
}
