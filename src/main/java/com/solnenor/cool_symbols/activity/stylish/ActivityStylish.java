package com.solnenor.cool_symbols.activity.stylish;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.ui.binding.ActivityStylishBinding;
import app.symbols.SymbolsPagerFragment;
import app.symbols.core.fragments.EnglishSymbolsFragment;
import app.symbols.core.fragments.NumberSymbolsFragment;
import app.symbols.ui.SymbolsFragment;
import app.util.AppConstants;
import app.util.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solnenor.cool_symbols.R;
import com.solnenor.cool_symbols.utils.BottomNavigationBehavior;
import com.solnenor.cool_symbols.utils.CustomTypefaceSpan;

/**
 * Screen that switches among four symbol fragments from a bottom navigation bar and counts
 * navigation taps to pace interstitial ads.
 */
public class ActivityStylish extends AppCompatActivity {

    // Variable declration
    public SymbolsFragment arabicFragment;
    /**
     * Each fragment is created on its first selection and reused afterwards, so a field stays null
     * until its tab has been chosen once.
     */
    public SymbolsPagerFragment emojiFragment;
    public EnglishSymbolsFragment englishFragment;
    public NumberSymbolsFragment numbersFragment;
    // Ads variables
    public InterstitialAd interstitialAd;
    // Views variables
    public ActivityStylishBinding binding;

    // Must have override method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set before setupToolbar, which reads
        // binding.incToolbar.
        super.onCreate(savedInstanceState);
        binding = ActivityStylishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        binding.incToolbar.titleText.setText(R.string.app_name);
        // The ad object is created before the navigation listener exists, because
        // showInterstitialAd uses interstitialAd without a null check.
        initInterstitialAd();

        // The listener and the menu styling are set up before the startup loadFragment call, which
        // checks an item on the navigation view.
        setupBottomNavView();

        //loading english symbols fragment on startup
        loadFragment(R.id.navigation_english, true);
    }

    // Close the screen when the toolbar's home button is pressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Define Ads & Ad listeners
    public final void initInterstitialAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
        // The listener is attached after the first loadAd call; it only acts when an ad is closed.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load a new ad once the current one is closed
                if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        });
    }

    public final void setupToolbar() {
        // On API 22 and below the window is made full screen; newer versions keep the normal
        // window.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setSupportActionBar(binding.incToolbar.toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.incToolbar.toolbar.setTitleTextColor(Color.WHITE);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        Utils.setupStatusBar(this);

    }

    public final void applyFontToMenuItem(MenuItem item) {

        Typeface font = ResourcesCompat.getFont(this, R.font.productsansregular);
        SpannableString newTitle = new SpannableString(item.getTitle());
        // The span covers the whole title, from 0 to its length, so every character uses the
        // product sans font.
        newTitle.setSpan(new CustomTypefaceSpan("", font), 0, newTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(newTitle);
    }

    public final void setupBottomNavView() {

        // Every tap replaces the content and counts toward the ad interval. Returning true lets
        // the tapped item show as selected.
        binding.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                loadFragment(item.getItemId(), false);
                showInterstitialAd();
                return true;
            }
        });
        Menu bottomNavigationMenu = binding.navigation.getMenu();

        for (int i = 0; i < bottomNavigationMenu.size(); i++)
        {
            MenuItem item = bottomNavigationMenu.getItem(i);

            SubMenu subMenu = item.getSubMenu();
            //check if it's a submenu - if yes then iterate through this as well
            //amend as required if you have deeper level submenus
            if (subMenu!=null && subMenu.size() >0)
            {
                for (int j = 0; j < subMenu.size(); j++)
                {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(subMenuItem);
                }
            }

            //the method we have create in activity
            applyFontToMenuItem(item);
        }
        // This cast assumes the navigation view's parent is a CoordinatorLayout. Any other parent
        // throws ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.navigation.getLayoutParams();
        layoutParams.setBehavior(new BottomNavigationBehavior());
    }

    // Replace the content frame with the given fragment
    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    // loading Fragment into this activity
    public void loadFragment(int id, boolean checkNavItem) {
        Fragment fragment = null;
        String title = "";
        // An id not listed here leaves fragment null and title empty. The toolbar text is cleared
        // and the content is left as it was.
        switch (id) {
            case R.id.navigation_english:
                if (englishFragment == null) {
                    englishFragment = new EnglishSymbolsFragment();
                }
                fragment = englishFragment;
                title = getString(R.string.english);
                break;
            case R.id.navigation_emoji:
                if (emojiFragment == null) {
                    emojiFragment = new SymbolsPagerFragment();
                }
                fragment = emojiFragment;
                title = getString(R.string.emoji);
                break;
            case R.id.navigation_arabic:
                if (arabicFragment == null) {
                    arabicFragment = new SymbolsFragment();
                }
                fragment = arabicFragment;
                title = getString(R.string.arabic);
                break;
            case R.id.navigation_numbers:
                if (numbersFragment == null) {
                    numbersFragment = new NumberSymbolsFragment();
                }
                fragment = numbersFragment;
                title = getString(R.string.numbers);
                break;
        }

        //set the toolbar title
        binding.incToolbar.titleText.setText(title);
        if (id == R.id.navigation_english) {
            binding.incToolbar.titleText.setText(getResources().getString(R.string.english));
        }

        //fragment manager
        if (fragment != null) {
            replaceFragment(fragment);
        }

        //set bottom nav item clicked
        if (checkNavItem) {
            // Only the startup call passes true, so the highlighted item matches the loaded
            // fragment. Taps pass false because the view has already selected the item. Checking
            // the item does not call the item-selected listener, which would load it again.
            binding.navigation.getMenu().findItem(id).setChecked(true);
        }
    }

    //show interstitial Ad on every AppConstants.navigationAdInterval-th navigation click
    public final void showInterstitialAd() {
        // The counter is a static field, so it is shared by every instance for the life of the
        // process. With navigationAdInterval 8, ads are due on taps 8, 16, 24 and so on. It must not be 0,
        // or the modulo throws ArithmeticException.
        AppConstants.adCounter++;
        if (AppConstants.adCounter % AppConstants.navigationAdInterval == 0) {
            // If no ad is loaded when one is due, that turn is skipped and is not carried over to
            // the next tap.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    // Override default back button
    @Override
    public void onBackPressed() {
        // The screen is finished before the default back handling runs.
        finish();
        super.onBackPressed();
    }
}
