/*
 * Reads every favorites row into the activity's faces list; if the table is empty, it hides the
 * activity's content view and shows its empty view instead.
 */
package favorites;

import android.database.Cursor;
import android.view.View;

import dev.markgroup.hband6.Face;
import dev.markgroup.hband6.favorite.FavoriteActivity;

public final class FavoritesLoader implements Runnable {
    public final FavoriteActivity activity;

    public FavoritesLoader(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }

    @Override
    public final void run() {
        Cursor cursor = new FavoritesDbHelper(activity).getReadableDatabase().rawQuery("SELECT * FROM favorites", null, null);
        if (cursor.moveToFirst()) {
            do {
                // The column indexes follow the CREATE TABLE order and match the Face
                // constructor's arguments: id, name, count, lang, size, filename, image path,
                // hash.
                activity.faces.add(new Face(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
            } while (cursor.moveToNext());
            cursor.close();
            // When rows were found, the views' visibility is left as it was.
            return;
        }
        cursor.close();
        activity.contentView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }
}
