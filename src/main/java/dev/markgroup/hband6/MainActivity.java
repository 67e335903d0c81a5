/*
 * Lists faces in a three-column grid that grows page by page, filtered by sort order, languages
 * and tags, and hosts the sort, language, tag, menu and purchase entry points. loadFaces records
 * the filters in static fields, marks loading, and appends each returned page to adapter.faces.
 * onFacesLoaded then clears loading, refreshes the grid and optionally dismisses the loading
 * dialog. Scrolling to the bottom requests the next page using the current list size as the
 * offset, so a new filter must clear the adapter before loading again from 0.
 */
package dev.markgroup.hband6;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.b_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ads.BannerView;
import ads.MobileAds;
import app.listeners.ActivityHolderListener;
import app.listeners.AdBannerSetup;
import app.listeners.BillingPurchaser;
import app.listeners.FaceAdapter;
import app.listeners.FaceApi;
import app.listeners.FavoritesClickListener;
import app.listeners.LanguageSelectionListener;
import app.listeners.MainDismissListener;
import app.listeners.MainExitDismissListener;
import app.listeners.MainFilterChoiceListener;
import app.listeners.MainTagChoiceListener;
import app.listeners.PurchaseClickListener;
import app.listeners.PurchaseResultHandler;
import app.listeners.RateAppListener;
import app.listeners.RefreshListener;
import app.listeners.SettingsNavigationListener;
import app.listeners.SortOptionListener;
import dev.markgroup.hband6.top.TopActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the current sort value, not search text; it is null when the stored sort id matches no
     * option.
     */
    public static String query;
    public static String langFilter;
    /**
     * Comma-joined tag names or null; like langFilter, it is reset on each onCreate and replaced
     * by every loadFaces call.
     */
    public static String tagFilter;
    /**
     * Indices of the checked languages, in ascending order when restored from preferences.
     */
    public ArrayList<Integer> langIds = new ArrayList<>();
    /**
     * Indices into R.array.tags in selection order; showTagDialog drops repeats before using them.
     */
    public ArrayList<Integer> tagIds = new ArrayList<>();
    /**
     * One flag per entry of R.array.languages, handed to the language dialog as its checked items.
     */
    public boolean[] langChecked;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public FaceAdapter adapter;
    public FrameLayout adContainer;
    public BannerView bannerAd;
    public b_2 billingClient;
    public FaceApi faceService;
    public SwipeRefreshLayout refreshLayout;
    public Dialog loadingDialog;
    /**
     * True from loadFaces until onFacesLoaded, so the scroll listener never starts a second page
     * request while one is in flight.
     */
    public boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = getSharedPreferences("settings", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        query = null;
        // The "sort" preference stores the checked radio button's view id; radioId and sortValue
        // are parallel arrays, so a matching index gives the query value.
        for (int i = 0; i < SortOptionListener.radioId.length; i++) {
            if (SortOptionListener.radioId[i] == prefs.getInt("sort", R.id.sort_date_desc)) {
                query = SortOptionListener.sortValue[i];
            }
        }
        langFilter = null;
        tagFilter = null;
        // Sized from the languages array so that index i lines up with the dialog's item i.
        langChecked = new boolean[getResources().getStringArray(R.array.languages).length];
        // The saved filter string and the per-language flags are restored only when
        // "lang_remember" is on; otherwise langFilter stays null and every flag stays false.
        if (prefs.getBoolean("lang_remember", false)) {
            langFilter = prefs.getString("select_langs", null);
            langChecked = loadBooleans(langChecked.length, "sort_lang");
            for (int i = 0; i < langChecked.length; i++) {
                if (langChecked[i]) {
                    langIds.add(i);
                }
            }
        }

        refreshLayout = findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(new RefreshListener(this, refreshLayout));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FaceAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // the end of the list loads the next page
                if (dy > 0 && !loading && !view.canScrollVertically(1)) {
                    // The offset is the number of faces already held: with 60 loaded, the next
                    // request starts at 60 and uses the current filters.
                    loadFaces(adapter.faces.size(), langFilter, query, tagFilter, false);
                }
            }
        });
        findViewById(R.id.sort_button).setOnClickListener(v -> showSortDialog());
        findViewById(R.id.lang_button).setOnClickListener(v -> showLanguageDialog());
        findViewById(R.id.tag_button).setOnClickListener(v -> showTagDialog());
        findViewById(R.id.top_button).setOnClickListener(v -> startActivity(new Intent(this, TopActivity.class)));
        findViewById(R.id.rate_button).setOnClickListener(new RateAppListener(this));
        findViewById(R.id.settings_button).setOnClickListener(new SettingsNavigationListener(this));
        findViewById(R.id.menu_button).setOnClickListener(v -> showMenu());

        faceService = new Retrofit.Builder().baseUrl(FaceApi.baseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(FaceApi.class);
        // Purchase responses from the billing client go to a PurchaseResultHandler bound to this
        // activity.
        billingClient = new b_2(this, new PurchaseResultHandler(this)::onPurchaseResponse);
        billingClient.connect();
        MobileAds.initialize(this, new ActivityHolderListener(this));
        adContainer = findViewById(R.id.ad_container);
        // Banner setup is skipped entirely once the no-ads purchase has been recorded in
        // preferences.
        if (!prefs.getBoolean("purchased", false)) {
            adContainer.post(new AdBannerSetup(this));
        }
        // The first load passes true, so this dialog is dismissed when the load ends, whether it
        // succeeds or fails.
        showLoadingDialog();
        loadFaces(0, langFilter, query, tagFilter, true);
    }

    public static ArrayList<Integer> removeDuplicates(ArrayList<Integer> list) {
        // A LinkedHashSet keeps the first occurrence of each value in order, so [2, 5, 2, 1]
        // becomes [2, 5, 1].
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * Writes key_0 through key_(n-1) and applies once at the end; loadBooleans reads the same key
     * scheme.
     */
    public void saveBooleans(boolean[] values, String key) {
        for (int i = 0; i < values.length; i++) {
            prefsEditor.putBoolean(key + "_" + i, values[i]);
        }
        prefsEditor.apply();
    }

    /**
     * Keys that were never written read as false, so an array longer than the one saved gets false
     * in its new slots.
     */
    public boolean[] loadBooleans(int length, String key) {
        boolean[] values = new boolean[length];
        for (int i = 0; i < length; i++) {
            values[i] = prefs.getBoolean(key + "_" + i, false);
        }
        return values;
    }

    public void showLoadingDialog() {
        loadingDialog = ProgressDialog.show(this, null, getString(R.string.loading));
    }

    /**
     * The filters are stored before the request so that later pages reuse them. Every caller
     * passes either the list size or 0 as id, so it acts as an offset. Results are appended rather
     * than replacing the list.
     */
    public void loadFaces(int id, String lang, String sort, String tag, boolean closeDialog) {
        langFilter = lang;
        query = sort;
        tagFilter = tag;
        loading = true;
        faceService.getFaceItems(id, lang, sort, tag).enqueue(new Callback<List<Face>>() {
            @Override
            public void onResponse(Call<List<Face>> call, Response<List<Face>> response) {
                if (response.body() != null) {
                    adapter.faces.addAll(response.body());
                }
                onFacesLoaded(closeDialog);
            }

            @Override
            public void onFailure(Call<List<Face>> call, Throwable t) {
                onFacesLoaded(closeDialog);
            }
        });
    }

    /**
     * Page loads pass false so they never dismiss a dialog they did not open; the swipe-refresh
     * spinner is always stopped.
     */
    public void onFacesLoaded(boolean closeDialog) {
        loading = false;
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        if (closeDialog && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showSortDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_sort);
        RadioGroup group = dialog.findViewById(R.id.sort_group);
        // Preselects the stored radio id, falling back to date descending.
        group.check(prefs.getInt("sort", R.id.sort_date_desc));
        group.setOnCheckedChangeListener(new SortOptionListener(this, dialog));
        dialog.show();
    }

    public void showLanguageDialog() {
        String[] languages = getResources().getStringArray(R.array.languages);
        SwitchMaterial remember = new SwitchMaterial(this);
        remember.setText(R.string.remember);
        remember.setChecked(prefs.getBoolean("lang_remember", false));
        // Item toggles go to MainTagChoiceListener, and the OK listener receives both the language
        // names and the remember switch.
        new AlertDialog.Builder(this).setTitle(R.string.languages)
                .setMultiChoiceItems(languages, langChecked, new MainTagChoiceListener(this))
                .setView(remember)
                .setPositiveButton(R.string.ok, new LanguageSelectionListener(this, languages, remember))
                .setNegativeButton(R.string.cancel, MainDismissListener.INSTANCE)
                .show();
    }

    public void showTagDialog() {
        String[] tags = getResources().getStringArray(R.array.tags);
        // The checked state is rebuilt from tagIds each time the dialog opens.
        boolean[] checked = new boolean[tags.length];
        for (int i : tagIds) {
            checked[i] = true;
        }
        new AlertDialog.Builder(this).setTitle(R.string.tags)
                .setMultiChoiceItems(tags, checked, new MainFilterChoiceListener(this))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Dropping repeats keeps a tag from appearing twice in the joined filter.
                    tagIds = removeDuplicates(tagIds);
                    List<String> names = new ArrayList<>();
                    for (int i : tagIds) {
                        names.add(tags[i]);
                    }
                    showLoadingDialog();
                    adapter.clearFaces();
                    // Names are joined in tagIds order, so picking index 2 and then index 0 gives
                    // tags[2] + "," + tags[0]; an empty selection gives an empty string, not null.
                    // The list is cleared first because loadFaces appends.
                    loadFaces(0, langFilter, query, TextUtils.join(",", names), true);
                })
                .setNegativeButton(R.string.cancel, MainDismissListener.INSTANCE)
                .show();
    }

    public void showMenu() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.bottom_menu);
        sheet.findViewById(R.id.favorites_button).setOnClickListener(new FavoritesClickListener(this, sheet));
        View noAds = sheet.findViewById(R.id.no_ads_button);
        noAds.setOnClickListener(new PurchaseClickListener(this, noAds, sheet));
        sheet.show();
    }

    public void purchase(View view) {
        // Only the "no_ads" SKU is queried; its details go to a BillingPurchaser bound to this
        // activity.
        billingClient.querySkuDetails(Collections.singletonList("no_ads"), new BillingPurchaser(this)::onSkuDetailsResponse);
    }

    public void setPurchased(boolean purchased) {
        // Only persists the flag; other screens check it in their onCreate to decide whether to
        // load ads.
        prefsEditor.putBoolean("purchased", purchased).apply();
    }

    @Override
    public void onBackPressed() {
        // Leaving requires confirmation; OK finishes the activity.
        new AlertDialog.Builder(this).setMessage(R.string.exit_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                .setNegativeButton(R.string.cancel, MainExitDismissListener.INSTANCE)
                .show();
    }
}
