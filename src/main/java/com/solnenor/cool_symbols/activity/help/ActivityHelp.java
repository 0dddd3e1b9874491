/*
 * Help screen with two swipeable tabs, SymbolsFragment and ShortcutFragment, whose titles come
 * from string resources and whose tab strip is bound to the pager. onCreate installs the toolbar,
 * fills the heading from R.string.txt_1, then builds the pager. HelpPagerAdapter keeps fragments
 * and titles in two parallel lists that addPage fills together. Unlike the character screens, this
 * one uses no database and no ads.
 */
package com.solnenor.cool_symbols.activity.help;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.HelpBinding;
import app.shortcut.ui.ShortcutFragment;
import app.shortcut.ui.SymbolsFragment;
import app.util.Utils;

import com.solnenor.cool_symbols.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityHelp extends AppCompatActivity {

    public HelpBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = HelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        // The heading goes into a separate title view because setupToolbar hides the action bar's
        // own title.
        binding.title.setText(getResources().getString(R.string.txt_1));

        setupViewPager();
    }

    @Override public void onStart() { super.onStart(); }
    @Override public void onStop() { super.onStop(); }
    @Override public void onDestroy() { super.onDestroy(); }

    public final void setupToolbar() {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitleTextColor(Color.WHITE);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        Utils.setupStatusBar(this);
    }

    public final void setupViewPager() {

        // The adapter is set before the tab layout is linked, so the tabs are created from its two
        // page titles.
        setupPagerAdapter(binding.viewPager);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    public final void setupPagerAdapter(ViewPager pager) {

        HelpPagerAdapter adapter = new HelpPagerAdapter(getSupportFragmentManager());

        // Pages are added in tab order: position 0 is the symbols fragment, position 1 the
        // shortcut fragment.
        adapter.addPage(SymbolsFragment.newInstance(),
                getResources().getString(R.string.context_menu));

        adapter.addPage(ShortcutFragment.newInstance(),
                getResources().getString(R.string.floting_bubble));

        pager.setAdapter(adapter);
        // Opens on the first tab, the symbols page.
        pager.setCurrentItem(0);
    }

    /**
     * Serves a fixed set of fragments added up front, handing each position's fragment and title
     * to the ViewPager and TabLayout.
     */
    public class HelpPagerAdapter extends FragmentPagerAdapter {

        /**
         * getItem() and getPageTitle() index fragments and titles by the same position. Add pages only through
         * addPage so both lists stay the same length.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public HelpPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows fragments alone, so a missing title would make getPageTitle() fail for
            // that position.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance given to addPage rather than building a new fragment for each
            // call.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Appends to both lists in one step, keeping the same index for a fragment and its title.
         */
        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow arrives as android.R.id.home and closes the help screen.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
