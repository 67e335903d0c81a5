/*
 * Shows saved favourites in a three-column grid, with a banner ad unless the no-ads purchase has
 * been recorded. FavoritesLoader, given this activity, runs once before the adapter is built, and
 * the adapter is then given the faces list. When items are removed and the list becomes empty, the
 * loader runs again.
 */
package dev.markgroup.hband6.favorite;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.BannerView;
import app.listeners.ActivityCloseListener;
import app.listeners.BannerAdLoader;
import dev.markgroup.hband6.Face;
import dev.markgroup.hband6.R;
import favorites.FaceAdapter;
import favorites.FavoritesLoader;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends AppCompatActivity {
    public List<Face> faces = new ArrayList<>();
    public View contentView;
    public View emptyView;
    public BannerView bannerAd;
    public FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        contentView = findViewById(R.id.favorites_list);
        emptyView = findViewById(R.id.empty_view);
        // The favorites_list view must be a RecyclerView, since it is cast here.
        RecyclerView recyclerView = (RecyclerView) contentView;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Runs synchronously on the main thread before the adapter exists.
        new FavoritesLoader(this).run();
        FaceAdapter adapter = new FaceAdapter(this, faces);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only removals are observed; inserts and changes never rerun the loader.
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // with the last favourite gone the loader finds none and shows the empty view
                if (faces.isEmpty()) {
                    new FavoritesLoader(FavoriteActivity.this).run();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.close_button).setOnClickListener(new ActivityCloseListener(this, 1));
        adContainer = findViewById(R.id.ad_container);
        if (!getSharedPreferences("settings", MODE_PRIVATE).getBoolean("purchased", false)) {
            adContainer.post(new BannerAdLoader(this, 1));
        }
    }
}
