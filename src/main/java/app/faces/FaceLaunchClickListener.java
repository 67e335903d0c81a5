/*
 * Opens the face detail screen on click and hands it the face's fields as intent extras. The
 * values are captured when the card is bound, so the detail screen gets that snapshot and does not
 * re-read the list.
 */
package app.faces;

import android.content.Intent;
import android.view.View;

import dev.markgroup.hband6.FaceActivity;

public final class FaceLaunchClickListener implements View.OnClickListener {

    public final FaceAdapter adapter;
    public final int faceId;
    public final String title;
    public final int count;
    public final String lang;
    public final String size;
    public final String filename;
    public final String imagePath;
    public final String hash;

    public FaceLaunchClickListener(FaceAdapter adapter, int faceId, String title, int count, String lang, String size, String filename, String imagePath, String hash) {
        this.adapter = adapter;
        this.faceId = faceId;
        this.title = title;
        this.count = count;
        this.lang = lang;
        this.size = size;
        this.filename = filename;
        this.imagePath = imagePath;
        this.hash = hash;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FaceActivity.class);
        // The receiving activity can find each value only under these exact keys; id and count go
        // in as ints and the rest as strings.
        intent.putExtra("id", faceId);
        intent.putExtra("title", title);
        intent.putExtra("count", count);
        intent.putExtra("lang", lang);
        intent.putExtra("size", size);
        intent.putExtra("filename", filename);
        intent.putExtra("image_path", imagePath);
        intent.putExtra("hash", hash);
        adapter.context.startActivity(intent);
    }
}
