/*
 * Stores favorite faces in an SQLite database named faces, at version 1, in a single favorites
 * table with id plus the face fields as columns. Rows are matched by an id that is concatenated
 * into the SQL text as an integer. The table has no key, so inserting the same id twice creates
 * two rows, while isFavorite, updateFavorite and removeFavorite each act on every row with that
 * id.
 */
package favorites;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoritesDbHelper extends SQLiteOpenHelper {
    public FavoritesDbHelper(Context context) {
        super(context, "faces", null, 1);
    }

    public void insertFavorite(int id, String name, int count, String lang, String size, String filename, String imagePath, String hash) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(id));
        contentValues.put("name", name);
        contentValues.put("count", Integer.valueOf(count));
        contentValues.put("lang", lang);
        contentValues.put("size", size);
        contentValues.put("filename", filename);
        contentValues.put("image_path", imagePath);
        contentValues.put("hash", hash);
        // The row id returned by insert is not checked.
        writableDatabase.insert("favorites", null, contentValues);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The column order matters because FavoritesLoader reads SELECT * by index, from 0 for id
        // through 7 for hash.
        database.execSQL("CREATE TABLE favorites(id INTEGER, name TEXT, count INTEGER, lang TEXT, size TEXT, filename TEXT, image_path TEXT, hash TEXT)");
    }

    /**
     * This runs only when the version passed to super is higher than the stored one, and it
     * changes nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public boolean isFavorite(int id) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM favorites WHERE id = " + id, null);
        // Any number of matching rows above zero counts as a favorite, including duplicates.
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    public void updateFavorite(int id, String name, int count, String lang, String size, String filename, String imagePath, String hash) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("count", Integer.valueOf(count));
        contentValues.put("lang", lang);
        contentValues.put("size", size);
        contentValues.put("filename", filename);
        contentValues.put("image_path", imagePath);
        contentValues.put("hash", hash);
        // The id column is not in the values, so every row with this id has all its other fields
        // overwritten.
        writableDatabase.update("favorites", contentValues, "id = " + id, null);
    }

    public void removeFavorite(int id) {
        // Deletes every row with this id, and deleting an id that is not stored changes nothing.
        getWritableDatabase().execSQL("DELETE FROM favorites WHERE id = " + id);
    }
}
