/*
 * Holds one list item's face data, captured when it is built. On click it opens FaceActivity
 * through the adapter's context. The extra keys match the ones FaceLookupCallback sends, so
 * FaceActivity receives the same data whether it is opened from the list or from the splash
 * lookup.
 */
package app.listeners;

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

    public OpenFaceListener(FaceAdapter faceAdapter, int faceId, String faceTitle, int faceCount, String faceLang, String faceSize, String faceFilename, String faceImagePath, String faceHash) {
        adapter = faceAdapter;
        id = faceId;
        title = faceTitle;
        count = faceCount;
        lang = faceLang;
        size = faceSize;
        filename = faceFilename;
        imagePath = faceImagePath;
        hash = faceHash;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, FaceActivity.class);
        intent.putExtra("id", id);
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
