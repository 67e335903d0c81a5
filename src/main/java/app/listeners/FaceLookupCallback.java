/*
 * Retrofit callback for the splash screen's face lookup. When a body arrives, it opens
 * FaceActivity with the same extra keys that OpenFaceListener uses.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import dev.markgroup.hband6.Face;
import dev.markgroup.hband6.FaceActivity;
import dev.markgroup.hband6.R;
import dev.markgroup.hband6.SplashScreen;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaceLookupCallback implements Callback<Face> {
    public final SplashScreen screen;

    @Override
    public void onResponse(Call<Face> call, Response<Face> response) {
        Face face = response.body();
        // Retrofit gives a null body for unsuccessful responses, so those are treated as not found
        // too.
        if (face != null) {
        Intent intent = new Intent(screen.context, FaceActivity.class);
        intent.putExtra("id", face.getId());
        intent.putExtra("title", face.getName());
        intent.putExtra("count", face.getCount());
        intent.putExtra("lang", face.getLang());
        intent.putExtra("size", face.getSize());
        intent.putExtra("filename", face.getFilename());
        intent.putExtra("image_path", face.getImagePath());
        intent.putExtra("hash", face.getHash());
        screen.startActivity(intent);
        } else {
            Toast.makeText(screen.context, R.string.splash_not_found, Toast.LENGTH_SHORT).show();
        }
        // The splash screen finishes in every case, whether or not FaceActivity was started.
        screen.finish();
    }

    @Override
    public void onFailure(Call<Face> call, Throwable t) {
        Toast.makeText(screen.context, R.string.splash_not_found, Toast.LENGTH_SHORT).show();
        screen.finish();
    }

    public FaceLookupCallback(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
}
