/*
 * Click handler for a face card that starts FaceActivity and passes the face's fields as Intent
 * extras.
 */
package favorites;

import android.content.Intent;
import android.view.View;

import dev.markgroup.hband6.FaceActivity;

public final class OpenFaceListener implements View.OnClickListener {
    public final FaceAdapter adapter;
    public final int id;
    public final String title;
    public final int count;
    public final String lang;
    public final String size;
    public final String filename;
    public final String imagePath;
    public final String hash;

    /**
     * The values are captured when the card is bound, so a click sends the face as it was at that
     * bind.
     */
    public OpenFaceListener(FaceAdapter faceAdapter, int id, String title, int count, String lang, String size, String filename, String imagePath, String hash) {
        this.adapter = faceAdapter;
        this.id = id;
        this.title = title;
        this.count = count;
        this.lang = lang;
        this.size = size;
        this.filename = filename;
        this.imagePath = imagePath;
        this.hash = hash;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, FaceActivity.class);
        intent.putExtra("id", id);
        // The face's name is sent under the key title, and FaceActivity has to read the same key
        // names that are used here.
        intent.putExtra("title", title);
        intent.putExtra("count", count);
        intent.putExtra("lang", lang);
        intent.putExtra("size", size);
        intent.putExtra("filename", filename);
        intent.putExtra("image_path", imagePath);
        intent.putExtra("hash", hash);
        // The activity is started from the adapter's context without any extra intent flags.
        adapter.context.startActivity(intent);
    }
}
