/*
 * Home screen: onCreate inflates the view binding, then sets up the toolbar, the feature tiles, a
 * banner ad and an interstitial ad. Most tile taps open a feature screen and advance the shared
 * counter that decides when the interstitial shows. Whenever the screen starts or resumes, the
 * banner is shown if a network is available and a fallback image is shown otherwise. Back is
 * handled by a timed double press: the first press shows either a rate dialog or an exit toast,
 * and a second press within three seconds finishes the activity.
 */
package com.solnenor.cool_symbols;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import app.ui.binding.MainBinding;
import app.util.AppConstants;
import app.util.PreferenceApp;
import app.util.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solnenor.cool_symbols.activity.characters.ActivityCategories;
import com.solnenor.cool_symbols.activity.help.ActivityHelp;
import com.solnenor.cool_symbols.activity.stylish.ActivityArt;
import com.solnenor.cool_symbols.activity.stylish.ActivityStylish;
import com.solnenor.cool_symbols.activity.tools.ActivityTools;
import com.solnenor.cool_symbols.activity.views.ActivitySettings;
import com.solnenor.cool_symbols.pro.floating.stylish.FloatingStylishOpenShortCutActivity;

public class ActivityMain extends AppCompatActivity{

    public MainBinding mainBinding;
    public AdView bannerAd;
    public PreferenceApp appSettings;
    /**
     * Starting at 0 makes the first back press always fall outside the three-second window.
     */
    public long lastBackPressTime = 0;
    public InterstitialAd interstitialAd;
    public BottomSheetDialog rateDialog;
    public View rateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = MainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        appSettings = new PreferenceApp(ActivityMain.this);
        // setUpToolbar reads mainBinding, so it must run after the binding is inflated.
        setUpToolbar();

        mainBinding.toolbar.titleText.setText("");

        setupNavigation();
        setupBanner();
        setupInterstitial();
    }

    public final void setupNavigation() {
        // Four tiles pass a title under the "Toolbar" key, set FLAG_ACTIVITY_NEW_TASK and advance
        // the interstitial counter after starting the screen; the stylish tile sends no title.
        mainBinding.contentTop.stylish.setOnClickListener(view -> {
            Intent intent = new Intent(ActivityMain.this, ActivityStylish.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            showInterstitialIfDue();
        });

        mainBinding.contentTop.art.setOnClickListener(view -> {
            Intent intent = new Intent(ActivityMain.this, ActivityArt.class);
            intent.putExtra("Toolbar", getResources().getString(R.string.art));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            showInterstitialIfDue();
        });

        mainBinding.contentTop.characters.setOnClickListener(view -> {
            Intent intent = new Intent(ActivityMain.this, ActivityCategories.class);
            intent.putExtra("Toolbar", getResources().getString(R.string.characters));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            showInterstitialIfDue();
        });

        mainBinding.contentTop.tools.setOnClickListener(view -> {
            Intent intent = new Intent(ActivityMain.this, ActivityTools.class);
            intent.putExtra("Toolbar", getResources().getString(R.string.txt_tools));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            showInterstitialIfDue();
        });

        // The floating tile opens its screen without the task flag and does not advance the
        // interstitial counter.
        mainBinding.contentTop.floating.setOnClickListener(view -> startActivity(new Intent(ActivityMain.this, FloatingStylishOpenShortCutActivity.class)));
    }

    public final void setupBanner() {
        Utils.initAds(ActivityMain.this);
        // The banner is created in code and added to the container; its ad unit id comes from a
        // string resource.
        bannerAd = new AdView(ActivityMain.this);
        bannerAd.setAdUnitId(getString(R.string.Admob_Banner));
        mainBinding.adBanner.adContainerView.addView(bannerAd);
        Utils.loadSmallBannerAd(bannerAd);

        // updateBannerVisibility sets a listener on bannerAd, so the banner must exist before it
        // runs; onStart and onResume call it later and rely on this.
        updateBannerVisibility();
    }

    public final void updateBannerVisibility() {
        if (Utils.isNetworkAvailable(ActivityMain.this)) {
            mainBinding.adBanner.adContainerView.setVisibility(View.VISIBLE);
            mainBinding.mainImage.setVisibility(View.GONE);
        } else {
            mainBinding.adBanner.adContainerView.setVisibility(View.GONE);
            mainBinding.mainImage.setVisibility(View.VISIBLE);
        }

        // The listener is set again on each call; a failed load hides the banner and brings back
        // the fallback image even when a network is present.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                mainBinding.adBanner.adContainerView.setVisibility(View.GONE);
                mainBinding.mainImage.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void setupInterstitial() {
        interstitialAd = new InterstitialAd(ActivityMain.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // After an ad closes, the next one is requested only if none is loading or already loaded,
        // so a later due slot has an ad ready.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        });
    }

    public final void showRateDialog() {
        rateView = getLayoutInflater().inflate(R.layout.dialog_rate, null);
        rateView.findViewById(R.id.rate).setOnClickListener(v -> Utils.openInPlayStore(ActivityMain.this, getPackageName()));
        // The rate button opens the store and leaves the dialog up; exit finishes the activity and
        // records that the dialog has been shown.
        rateView.findViewById(R.id.exit).setOnClickListener(v -> {
            finish();
            appSettings.setFirstDialogShown(true);
        });

        rateDialog = new BottomSheetDialog(ActivityMain.this);
        // Touching outside does not dismiss the sheet, so it closes only through its buttons or
        // back.
        rateDialog.setCanceledOnTouchOutside(false);
        rateDialog.setContentView(rateView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rateDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        rateDialog.show();

        // Clearing the field on dismissal drops the reference to the closed dialog.
        rateDialog.setOnDismissListener(dialogInterface -> rateDialog = null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            openSettings();
        } else if (id == android.R.id.home) {
            Intent intent = new Intent(ActivityMain.this, ActivityHelp.class);
            intent.putExtra("Toolbar", getResources().getString(R.string.txt_tools));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    public final void openSettings() {
        Intent intent = new Intent(ActivityMain.this, ActivitySettings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // This activity finishes, so leaving settings does not return to this instance.
        finish();
    }

    public final void setUpToolbar() {
        // Full-screen mode is applied only on API 22 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setSupportActionBar(mainBinding.toolbar.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_info);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        mainBinding.toolbar.toolbar.setTitleTextColor(Color.WHITE);
        supportActionBar.setHomeButtonEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(false);

        Utils.setupStatusBar(ActivityMain.this);
        Utils.checkPackageName(ActivityMain.this);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    public void handleBackPress() {
        // Example: with the last press at 0, a press at 10000 ms prompts and records 10000; a
        // press at 11500 (1500 ms later) finishes; a press at 14000 (4000 ms later) would prompt
        // again.
        if (System.currentTimeMillis() - lastBackPressTime > 3000) {
            if (Utils.randomInt(2, 1) == 2) {
                showRateDialog();
            } else {
                Utils.showToast(ActivityMain.this, getResources().getString(R.string.exit));
            }
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    public final void showInterstitialIfDue() {
        // The counter lives in AppConstants, so the count carries across screens for the life of
        // the process. With adInterval 5, the ad shows on the 5th, 10th and so on opening. A
        // due slot is skipped if no ad is loaded yet, and it is not retried.
        AppConstants.adCounter++;
        if (AppConstants.adCounter % AppConstants.adInterval == 0) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart and onResume both recheck the network, so the banner or fallback image tracks
        // connectivity each time the screen comes back.
        updateBannerVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateBannerVisibility();
    }
}
