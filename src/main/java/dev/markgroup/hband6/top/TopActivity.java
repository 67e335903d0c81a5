/*
 * Shows top faces by category, with one tab per entry of R.array.top_categories; each selection
 * swaps a fresh FaceListFragment into the container. A banner ad is added unless the no-ads
 * purchase has been recorded.
 */
package dev.markgroup.hband6.top;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import ads.BannerView;
import app.faces.AdSetupTask;
import app.faces.CloseButtonListener;
import app.faces.FaceListFragment;
import dev.markgroup.hband6.R;

public class TopActivity extends AppCompatActivity {
    public BannerView adView;
    public FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        // Tab positions line up with array indices, so tab.getPosition() picks the category; an
        // empty array makes categories[0] throw.
        String[] categories = getResources().getStringArray(R.array.top_categories);
        TabLayout tabs = findViewById(R.id.tabs);
        for (String category : categories) {
            tabs.addTab(tabs.newTab().setText(category));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showCategory(categories[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting does nothing, so tapping the current tab keeps its fragment.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout selects the first tab as it is added, before this listener exists, so the
        // first category has to be shown directly.
        showCategory(categories[0]);
        findViewById(R.id.close_button).setOnClickListener(new CloseButtonListener(this));
        adContainer = findViewById(R.id.ad_container);
        if (!getSharedPreferences("settings", MODE_PRIVATE).getBoolean("purchased", false)) {
            adContainer.post(new AdSetupTask(this));
        }
    }

    public void showCategory(String category) {
        // replace removes whatever fragment the container held; commit is asynchronous, so the
        // swap happens on a later main-thread pass.
        getSupportFragmentManager().beginTransaction().replace(R.id.top_container, new FaceListFragment(category)).commit();
    }
}
