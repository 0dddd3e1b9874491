/*
 * Shows a three-column grid of symbol categories read from SymbolDatabase and opens
 * ActivityCharacters for the tapped one, passing its category id and text as the "ID" and
 * "Toolbar" extras. onCreate runs its setup steps in a fixed order: the database is prepared
 * before the recycler view queries it, and the toolbar is installed before its title view is
 * filled. A banner ad sits in its own container whose visibility follows Utils.isNetworkAvailable,
 * checked at setup and on each resume. An interstitial is loaded up front, requested again after
 * it closes, and shown only through the counter in showInterstitialAd.
 */
package com.solnenor.cool_symbols.activity.characters;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.IconListAdapter;
import app.ui.binding.CharCategoriesBinding;
import app.database.SymbolDatabase;
import app.model.StyleItem;
import app.util.AppConstants;
import app.util.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solnenor.cool_symbols.R;

import java.util.List;

public class ActivityCategories extends AppCompatActivity {

    public CharCategoriesBinding binding;
    public IconListAdapter adapter;
    public SymbolDatabase database;
    public List<StyleItem> categories;
    public InterstitialAd interstitialAd;

    // ================= LIFECYCLE =================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CharCategoriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupDatabase();
        setupToolbar();

        // The launching intent must carry extras with a "Toolbar" string; if getExtras() returns
        // null this line throws before the grid is built.
        binding.toolbar.titleText.setText(getIntent().getExtras().getString("Toolbar"));

        setupRecyclerView();
        setupBannerAd();
        setupInterstitialAd();
    }

    /**
     * Rechecking on each resume lets connectivity lost or regained while the screen was hidden
     * show or hide the banner when the user returns.
     */
    @Override public void onResume() { super.onResume(); updateBannerVisibility(); }
    @Override public void onStart() { super.onStart(); }
    @Override public void onStop() { super.onStop(); }
    @Override public void onDestroy() { super.onDestroy(); }

    // ================= SETUP =================

    public final void setupToolbar() {

        // Full screen is set only on API 22 and below; Utils.setupStatusBar at the end still runs
        // on every version.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );

        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.toolbar.setTitleTextColor(Color.WHITE);
        actionBar.setHomeButtonEnabled(true);
        // The action bar's own title is hidden, so the heading comes only from the titleText view
        // that onCreate fills.
        actionBar.setDisplayShowTitleEnabled(false);

        Utils.setupStatusBar(this);
    }

    public final void setupDatabase() {
        database = new SymbolDatabase(this);
        // This must run before setupRecyclerView, which reads the categories from this database.
        database.copyDatabaseIfMissing();
    }

    public final void setupRecyclerView() {

        // The list is kept in a field because the click listener looks items up in it by position.
        categories = database.getCharCategories();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);

        adapter = new IconListAdapter(this, R.layout.item_char, categories);
        binding.recyclerView.setAdapter(adapter);

        // The listener reads the tapped category from categories by position, not from its item
        // argument, and passes its id and text on to ActivityCharacters.
        adapter.setListener((view, item, position) -> {
            Intent intent = new Intent(ActivityCategories.this, ActivityCharacters.class);
            intent.putExtra("ID", categories.get(position).getCategoryId());
            intent.putExtra("Toolbar", categories.get(position).getStyledText());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            // Every category tap advances the shared ad counter, whether or not an ad is then
            // shown.
            showInterstitialAd();
        });
    }

    // ================= Ads =================

    public final void setupBannerAd() {

        Utils.initAds(this);

        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Admob_Banner));
        // Hiding adContainerView hides this banner without removing or reloading it.
        binding.adBanner.adContainerView.addView(adView);

        Utils.loadBannerAd(this, adView);
        // Called here as well so the banner's first state matches the network before onResume
        // runs.
        updateBannerVisibility();
    }

    public final void updateBannerVisibility() {
        binding.adBanner.adContainerView.setVisibility(
                Utils.isNetworkAvailable(this) ? View.VISIBLE : View.GONE
        );
    }

    public final void setupInterstitialAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A new request starts only when none is loading or loaded, so a close never
                // doubles a pending load; the next show depends on this load finishing.
                if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        });
    }

    public final void showInterstitialAd() {

        // Only every adInterval-th call shows the ad
        AppConstants.adCounter++;

        // The counter is a static field in AppConstants, so calls from this screen and from
        // ActivityCharacters share it. With adInterval 5, calls 1 to 4 show nothing and call 5 shows
        // the ad. If the ad is not loaded on call 5, that turn is lost and the next chance is call
        // 10.
        if (AppConstants.adCounter % AppConstants.adInterval == 0) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    // ================= NAV =================

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
