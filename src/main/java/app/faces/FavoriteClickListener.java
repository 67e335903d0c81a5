/*
 * Toggles one face's favorite state on click. It asks the database whether the id is stored, then
 * either removes it or inserts it with the fields captured at bind time, and swaps the heart icon
 * on the holder it was created with.
 */
package app.faces;

import android.view.View;
import android.widget.Toast;

import dev.markgroup.hband6.R;

import favorites.FavoritesDbHelper;

public final class FavoriteClickListener implements View.OnClickListener {

    public final FaceAdapter adapter;
    public final FavoritesDbHelper db;
    public final int id;
    public final FaceAdapter.FaceViewHolder holder;
    public final String title;
    public final int count;
    public final String lang;
    public final String size;
    public final String filename;
    public final String imagePath;
    public final String hash;

    public FavoriteClickListener(FaceAdapter adapter, FavoritesDbHelper db, int id, FaceAdapter.FaceViewHolder holder, String title, int count, String lang, String size, String filename, String imagePath, String hash) {
        this.adapter = adapter;
        this.db = db;
        this.id = id;
        this.holder = holder;
        this.title = title;
        this.count = count;
        this.lang = lang;
        this.size = size;
        this.filename = filename;
        this.imagePath = imagePath;
        this.hash = hash;
    }

    @Override
    public void onClick(View v) {
        // The state is read from the database at click time rather than from the icon, so repeated
        // clicks alternate between remove and add.
        if (db.isFavorite(id)) {
            // 除去
            holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_border_24);
            db.removeFavorite(id);
        } else {
            // 追加
            db.insertFavorite(id, title, count, lang, size, filename, imagePath, hash);
            // ボタンのアイコン更新
            holder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_24);
            // Only adding shows a toast; removal changes the icon without one.
            Toast.makeText(adapter.context, R.string.watchface_added_favorites, Toast.LENGTH_SHORT).show();
        }
    }
}
