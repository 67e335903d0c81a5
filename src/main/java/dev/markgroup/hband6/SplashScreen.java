/*
 * Entry screen that routes to MainActivity when it is opened without a link. With a link, it looks
 * up the shared face named by the link's last path segment. In that case routing is left to
 * FaceLookupCallback, so this activity does not finish itself on that path.
 */
package dev.markgroup.hband6;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FaceApi;
import app.listeners.FaceLookupCallback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashScreen extends AppCompatActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Uri link = getIntent().getData();
        if (link == null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        FaceApi faceService = new Retrofit.Builder().baseUrl(FaceApi.baseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(FaceApi.class);
        faceService.getShareFace(link.getLastPathSegment(), "1").enqueue(new FaceLookupCallback(this));
    }
}
