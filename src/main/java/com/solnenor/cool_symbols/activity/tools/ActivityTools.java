/*
 * Hosts three text tools behind a bottom navigation bar and swaps one fragment at a time into the
 * frame_container view. onCreate inflates the binding and sets up the toolbar. It then wires the
 * navigation listener and menu fonts before the first loadFragment call, so the startup item is
 * checked on an already styled menu. Each tab's fragment is created on first use, kept in a field
 * and reused on later taps. Every switch goes through replaceFragment, which adds a back-stack
 * entry.
 */
package com.solnenor.cool_symbols.activity.tools;

import androidx.appcompat.app.ActionBar;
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

import app.ui.binding.ActivityToolsBinding;
import app.symbols.ui.FlipTextFragment;
import app.symbols.ui.RandFragment;
import app.symbols.ui.RepeatFragment;
import app.util.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solnenor.cool_symbols.R;
import com.solnenor.cool_symbols.utils.BottomNavigationBehavior;
import com.solnenor.cool_symbols.utils.CustomTypefaceSpan;

/**
 * The three fragment fields start null and are filled only by loadFragment, one per tab, and they
 * last as long as this activity instance.
 */
public class ActivityTools extends AppCompatActivity {

    // Fragments and variables representation
    public RepeatFragment repeatFragment;
    public RandFragment randFragment;
    public FlipTextFragment reverseFragment;

    // Layout bindings
    public ActivityToolsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityToolsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setupToolbar must run after setContentView, because it reads the toolbar from the
        // inflated binding.
        setupToolbar();

        // The loadFragment call below sets this same repeatTxt string again for the startup tab.
        binding.incToolbar.titleText.setText(R.string.repeatTxt);

        setupBottomNavigation();
        loadFragment(R.id.navigation_repeat, true);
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

    public final void setupToolbar() {
        // Fullscreen is forced only on API 22 (LOLLIPOP_MR1) and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setSupportActionBar(binding.incToolbar.toolbar);

        // getSupportActionBar returns the toolbar just passed to setSupportActionBar, so it is not
        // null here.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.incToolbar.toolbar.setTitleTextColor(Color.WHITE);
        actionBar.setHomeButtonEnabled(true);
        // The action bar's own title is hidden. The screen title is shown in the titleText view
        // instead, which loadFragment updates on each switch.
        actionBar.setDisplayShowTitleEnabled(false);

        Utils.setupStatusBar(this);

    }

    public final void applyFontToMenuItem(MenuItem item) {

        // The font is looked up on every call, so once for each menu and submenu item.
        Typeface font = ResourcesCompat.getFont(this, R.font.productsansregular);
        SpannableString newTitle = new SpannableString(item.getTitle());
        // The span covers the whole title from 0 to its length; for a six-character title like
        // "Repeat" that is 0 to 6. CustomTypefaceSpan gets an empty family string and the loaded
        // font.
        newTitle.setSpan(new CustomTypefaceSpan("", font), 0, newTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(newTitle);
    }

    public final void setupBottomNavigation() {

        // Taps pass false so the item is not checked a second time. Returning true lets the view
        // show the tapped item as selected.
        binding.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                loadFragment(item.getItemId(), false);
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
                // Only one level of submenu is walked; items nested deeper keep their default
                // font.
                for (int j = 0; j < subMenu.size(); j++)
                {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(subMenuItem);
                }
            }

            //the method we have create in activity
            applyFontToMenuItem(item);
        }
        // The cast requires the navigation view's parent to be a CoordinatorLayout, otherwise it
        // throws ClassCastException. The custom behavior is attached through these params.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.navigation.getLayoutParams();
        layoutParams.setBehavior(new BottomNavigationBehavior());
    }

    // Replace the content frame with the given fragment
    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each replace is added to the back stack, so every tab switch stacks one more entry.
        ft.replace(R.id.frame_container, fragment);
        ft.addToBackStack(null);
        // commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved, and that transaction may then be missing on restore.
        ft.commitAllowingStateLoss();
    }

    // loading Fragment into this activity
    public void loadFragment(int id, boolean checkNavItem) {
        Fragment fragment = null;
        String title = "";
        // An id other than the three tabs matches no case. The fragment stays null and the title
        // empty, so the title text is cleared and nothing is replaced.
        switch (id) {
            case R.id.navigation_rand:
                // The fragment is built on the first visit only. Switching back reuses the same
                // instance, which replace puts back into the container.
                if (randFragment == null) {
                    randFragment = new RandFragment();
                }
                fragment = randFragment;
                title = getString(R.string.randTxt);
                break;
            case R.id.navigation_repeat:
                if (repeatFragment == null) {
                    repeatFragment = new RepeatFragment();
                }
                fragment = repeatFragment;
                title = getString(R.string.repeatTxt);
                break;
            case R.id.navigation_reverse:
                if (reverseFragment == null) {
                    reverseFragment = new FlipTextFragment();
                }
                fragment = reverseFragment;
                title = getString(R.string.reverseTxt);
                break;
        }

        //set the toolbar title
        binding.incToolbar.titleText.setText(title);
        if (id == R.id.navigation_repeat) {
            binding.incToolbar.titleText.setText(getResources().getString(R.string.repeatTxt));
        }

        //fragment manager
        if (fragment != null) {
            replaceFragment(fragment);
        }

        //set bottom nav item clicked
        if (checkNavItem) {
            // Only the startup call passes true. Taps pass false because the view has already
            // selected the item. Checking the item does not call the item-selected listener,
            // which would load it again.
            binding.navigation.getMenu().findItem(id).setChecked(true);
        }
    }

    // Override default back button
    @Override
    public void onBackPressed() {
        // finish runs before the default handling, so back closes the whole screen even when tab
        // switches have filled the fragment back stack.
        finish();
        super.onBackPressed();
    }
}
