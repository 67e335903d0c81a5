/*
 * Shows one face from the values in its launch intent, loads its preview image and tags, and
 * offers favourite, share, download and close actions. onCreate copies the intent values into
 * fields that later calls read, such as downloadFileName for the download. The static purchase
 * flag decides whether ads are set up. startDownload fetches the file on a background thread and,
 * only on success, returns to the UI thread to show the learn dialog. That dialog is skipped once
 * the "learnDialogShow" preference is false, which is the same key SettingsActivity edits.
 */
package dev.markgroup.hband6;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ads.BannerView;
import app.listeners.ActivityCloseListener;
import app.listeners.BannerAdLoader;
import app.listeners.DialogDismissListener;
import app.listeners.FaceApi;
import app.listeners.FaceTagsCallback;
import app.listeners.FavoriteToggleListener;
import app.listeners.LearnDialogToggleListener;
import app.listeners.ShareFaceListener;
import app.listeners.WatchAdPromptListener;
import app.listeners.WatchTutorialListener;
import favorites.FavoritesDbHelper;
import rewarded.RewardedVideo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FaceActivity extends AppCompatActivity {
    /**
     * Static 1 or 0 mirroring the "purchased" preference; every onCreate rewrites it, so all
     * instances share the latest value.
     */
    public static int purchased;
    public int faceId;
    public String title;
    public String downloadFileName;
    public String imagePath;
    public String hash;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ChipGroup chipGroup;
    public RewardedVideo rewardedAd;
    public BannerView bannerAd;
    public FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        prefs = getSharedPreferences("settings", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        purchased = prefs.getBoolean("purchased", false) ? 1 : 0;
        Intent intent = getIntent();
        // Missing extras give 0 for the id and count and null for the strings, and those values
        // are then used as they are.
        faceId = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        int count = intent.getIntExtra("count", 0);
        String lang = intent.getStringExtra("lang");
        String size = intent.getStringExtra("size");
        // The same name is used both for the local file and for the server path in startDownload.
        downloadFileName = intent.getStringExtra("filename");
        imagePath = intent.getStringExtra("image_path");
        hash = intent.getStringExtra("hash");

        ((TextView) findViewById(R.id.face_title)).setText(title);
        ((TextView) findViewById(R.id.face_count)).setText(String.valueOf(count));
        ((TextView) findViewById(R.id.face_lang)).setText(lang);
        ((TextView) findViewById(R.id.face_size)).setText(size);
        // The image is requested at 194 by 368 pixels, cached on disk in both original and
        // transformed forms, and center-cropped; the placeholder shows until it arrives.
        Glide.with(this).load("http://faces.example/images/" + imagePath)
                .apply(new RequestOptions().override(194, 368)).placeholder(R.drawable.load_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into((ImageView) findViewById(R.id.face_image));

        chipGroup = findViewById(R.id.chip_group);
        // Each activity builds its own Retrofit service against FaceApi.baseUrl, and startDownload
        // also uses that base URL as the prefix of its file URL.
        FaceApi faceService = new Retrofit.Builder().baseUrl(FaceApi.baseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(FaceApi.class);
        // The tag request runs asynchronously with a callback that holds this activity; chipGroup
        // is assigned before it is enqueued.
        faceService.getTags(faceId).enqueue(new FaceTagsCallback(this));

        FavoritesDbHelper db = new FavoritesDbHelper(this);
        FloatingActionButton fab = findViewById(R.id.favorite_fab);
        // The icon reflects the database only at creation time; the toggle listener receives the
        // same helper and button.
        fab.setImageResource(db.isFavorite(faceId) ? R.drawable.ic_baseline_favorite_24 : R.drawable.ic_baseline_favorite_border_24);
        // count, lang and size are handed over here because they are kept only as locals, not as
        // fields.
        fab.setOnClickListener(new FavoriteToggleListener(this, db, fab, count, lang, size));
        findViewById(R.id.share_button).setOnClickListener(new ShareFaceListener(this));
        // The download button is wired to WatchAdPromptListener, not directly to startDownload.
        findViewById(R.id.download_button).setOnClickListener(new WatchAdPromptListener(this));
        findViewById(R.id.close_button).setOnClickListener(new ActivityCloseListener(this, 0));
        adContainer = findViewById(R.id.ad_container);
        // When purchased, rewardedAd stays null and no banner loader is posted.
        if (purchased != 1) {
            rewardedAd = new RewardedVideo(this, getString(R.string.admob_id_reward));
            // Posting to the container defers the banner loader until after onCreate returns.
            adContainer.post(new BannerAdLoader(this, 0));
        }
    }

    public void startDownload() {
        // The file goes into the app's external Downloads directory, and an existing file of the
        // same name is overwritten.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), downloadFileName);
        Request request = new Request.Builder().url(FaceApi.baseUrl() + "faces/" + downloadFileName).build();
        // OkHttp runs these callbacks on a background thread, which is why both paths hop to
        // runOnUiThread before touching the UI.
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(FaceActivity.this, R.string.download_failed, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // A non-2xx status is routed through onFailure, so the user sees the same toast as
                // for a network error.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException(response.message()));
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The whole body is read into memory and written in one call; the stream is
                    // closed even if the write throws.
                    out.write(response.body().bytes());
                }
                // The learn dialog appears only after the file has been fully written.
                runOnUiThread(() -> showLearnDialog());
            }
        });
    }

    public void showLearnDialog() {
        // The default is true, so the dialog keeps showing until the preference is turned off.
        if (!prefs.getBoolean("learnDialogShow", true)) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_learn);
        CheckBox showAgain = dialog.findViewById(R.id.learn_checkbox);
        // Starts checked because the dialog only opens while the preference is true.
        showAgain.setChecked(true);
        showAgain.setOnCheckedChangeListener(new LearnDialogToggleListener(this));
        dialog.findViewById(R.id.tutorial_button).setOnClickListener(new WatchTutorialListener(this, dialog));
        dialog.findViewById(R.id.learn_close_button).setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
}
