/*
 * Toggles the current face in the favorites database and keeps the button icon in step with it.
 * The database, not the icon, decides which way the toggle goes.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dev.markgroup.hband6.FaceActivity;
import dev.markgroup.hband6.R;
import favorites.FavoritesDbHelper;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final FaceActivity activity;
    public final FavoritesDbHelper favorites;
    public final FloatingActionButton favoriteButton;
    public final int count;
    public final String lang;
    public final String size;

    @Override
    public final void onClick(View v) {
        if (favorites.isFavorite(activity.faceId)) {
            favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_border_24);
            favorites.removeFavorite(activity.faceId);
        } else {
            // Id, title, filename, image path and hash are read from the activity at click time.
            // count, lang and size were captured when the listener was built.
            favorites.insertFavorite(activity.faceId, activity.title, count, lang, size, activity.downloadFileName, activity.imagePath, activity.hash);
            favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_24);
        }
    }

    public FavoriteToggleListener(FaceActivity activity, FavoritesDbHelper favorites, FloatingActionButton favoriteButton, int count, String lang, String size) {
        this.activity = activity;
        this.favorites = favorites;
        this.favoriteButton = favoriteButton;
        this.count = count;
        this.lang = lang;
        this.size = size;
    }
}
