/*
 * Click handler for a card's favorite button. It toggles the item's stored favorite state in the
 * given FavoritesDbHelper and switches the button icon to match. It holds a snapshot of the item's
 * fields taken at bind time, so an insert writes a full row without reading the adapter's list.
 */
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
    public final int count;
    public final String lang;
    public final String size;
    public final String filename;
    public final String imagePath;
    public final String hash;

    @Override
    public final void onClick(View v) {
        // The state is read from the database on every click rather than cached, so repeated taps
        // alternate between remove and insert even if another screen changed the row.
        if (store.isFavorite(faceId)) {
            holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_border_24);
            // The icon changes before the row is removed, while on insert the row is written
            // first.
            store.removeFavorite(faceId);
        } else {
            store.insertFavorite(faceId, title, count, lang, size, filename, imagePath, hash);
            holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_24);
            // Only adding shows a toast, using the adapter's context; removing is silent.
            Toast.makeText(adapter.context, R.string.watchface_added_favorites, Toast.LENGTH_SHORT).show();
        }
    }

    public FavoriteClickListener(FaceAdapter adapter, FavoritesDbHelper store, int faceId, FaceAdapter.FaceViewHolder holder, String title, int count, String lang, String size, String filename, String imagePath, String hash) {
        this.adapter = adapter;
        this.store = store;
        this.faceId = faceId;
        this.holder = holder;
        this.title = title;
        this.count = count;
        this.lang = lang;
        this.size = size;
        this.filename = filename;
        this.imagePath = imagePath;
        this.hash = hash;
    }
}
