package app.listeners;

import android.view.View;
import android.widget.Toast;

import dev.markgroup.hband6.R;

import favorites.FavoritesDbHelper;

public final class FavoriteClickListener implements View.OnClickListener {
    public final FaceAdapter adapter;
    public final FavoritesDbHelper store;
    public final int faceId;
    public final FaceAdapter.FaceViewHolder holder;
    public final String title;
    public final int version;
    public final String language;
    public final String tagline;
    public final String author;
    public final String thumbnailPath;
    public final String downloadUrl;

    @Override
    public final void onClick(View v) {
        if (store.isFavorite(faceId)) {
            holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_border_24);
            store.removeFavorite(faceId);
        } else {
            store.insertFavorite(faceId, title, version, language, tagline, author, thumbnailPath, downloadUrl);
            holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_24);
            Toast.makeText(adapter.context, R.string.watchface_added_favorites, 0).show();
        }
    }

    public FavoriteClickListener(FaceAdapter adapter, FavoritesDbHelper store, int faceId, FaceAdapter.FaceViewHolder holder, String title, int version, String language, String tagline, String author, String thumbnailPath, String downloadUrl) {
        this.adapter = adapter;
        this.store = store;
        this.faceId = faceId;
        this.holder = holder;
        this.title = title;
        this.version = version;
        this.language = language;
        this.tagline = tagline;
        this.author = author;
        this.thumbnailPath = thumbnailPath;
        this.downloadUrl = downloadUrl;
    }
}
