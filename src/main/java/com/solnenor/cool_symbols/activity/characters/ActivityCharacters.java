/*
 * Lists the symbols of one category in a single column, loaded from SymbolDatabase with the "ID"
 * extra that ActivityCategories puts in its launch intent, and lets the user copy or share each
 * symbol's text. onCreate sets up the database before the recycler view that queries it, and the
 * toolbar before its title view. A row tap, the copy action and the share action each call
 * showInterstitialAd, which advances the counter in AppConstants that ActivityCategories also
 * advances, so taps on either screen move toward the next ad. Banner visibility follows network
 * availability at setup and on each resume.
 */
package com.solnenor.cool_symbols.activity.characters;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.SymbolListAdapter;
import app.ui.binding.CharactersBinding;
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

public class ActivityCharacters extends AppCompatActivity {

    public CharactersBinding binding;
    public SymbolListAdapter adapter;
    public SymbolDatabase database;
    public List<StyleItem> characters;
    public InterstitialAd interstitialAd;

    // ================= LIFECYCLE =================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CharactersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupDatabase();
        setupToolbar();

        // The "Toolbar" extra is the category text that ActivityCategories sent, shown as this
        // screen's heading; missing extras make getExtras() return null and this line throw.
        binding.toolbar.titleText.setText(getIntent().getExtras().getString("Toolbar"));

        setupRecyclerView();
        setupBannerAd();
        setupInterstitialAd();
    }

    @Override public void onResume() { super.onResume(); updateBannerVisibility(); }
    @Override public void onStart() { super.onStart(); }
    @Override public void onStop() { super.onStop(); }
    @Override public void onDestroy() { super.onDestroy(); }

    // ================= SETUP =================

    public final void setupToolbar() {

        // Full screen is set only on API 22 and below; Utils.setupStatusBar runs on every version.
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
        // The built-in title is hidden so only the titleText view shows the category name.
        actionBar.setDisplayShowTitleEnabled(false);

        Utils.setupStatusBar(this);
    }

    public final void setupDatabase() {
        database = new SymbolDatabase(this);
        // Runs first because setupRecyclerView queries this database.
        database.copyDatabaseIfMissing();
    }

    public final void setupRecyclerView() {

        // The category id from the launch intent selects the rows; the list stays in a field
        // because all three listeners resolve positions against it.
        characters = database.getCharacters(getIntent().getExtras().getString("ID"));

        // A span count of 1 makes the grid a plain one-column list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);

        adapter = new SymbolListAdapter(this, R.layout.item_art, characters);
        binding.recyclerView.setAdapter(adapter);

        // A row tap does the same as the copy action, and each counts once toward the shared ad
        // counter.
        adapter.setItemClickListener((view, item, position) -> {
            Utils.copyToClipboard(ActivityCharacters.this,
                    characters.get(position).getStyledText());
            showInterstitialAd();
        });

        // Copy and share arrive with only a position, which is looked up in characters.
        adapter.setActionListener(new SymbolListAdapter.SymbolActionListener() {
            @Override
            public void onShare(int position) {
                Utils.shareText(ActivityCharacters.this,
                        characters.get(position).getStyledText());
                showInterstitialAd();
            }

            @Override
            public void onCopy(int position) {
                Utils.copyToClipboard(ActivityCharacters.this,
                        characters.get(position).getStyledText());
                showInterstitialAd();
            }
        });
    }

    // ================= ADS =================

    public final void setupBannerAd() {

        Utils.initAds(this);

        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Admob_Banner));
        binding.adBanner.adContainerView.addView(adView);

        Utils.loadBannerAd(this, adView);
        // Sets the starting visibility before the first onResume, which checks it again.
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
                // Requests a replacement only when none is loading or loaded, so repeated closes
                // never stack requests.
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

        // The counter is shared with ActivityCategories. An ad is shown only when the count is a
        // multiple of adInterval and an ad is already loaded. Otherwise that turn is skipped, not
        // deferred.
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
