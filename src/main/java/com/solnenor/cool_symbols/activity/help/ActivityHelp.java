package com.solnenor.cool_symbols.activity.help;

import a.b.k.a_2;
import a.b.k.c_2;
import a.l.a.h;
import a.l.a.k;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.HelpBinding;
import app.shortcut.ui.ShortcutFragment;
import app.shortcut.ui.SymbolsFragment;
import app.util.Utils;

import com.solnenor.cool_symbols.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Help screen with two tabbed pages: the SymbolsFragment page first and the ShortcutFragment page
 * second.
 */
public class ActivityHelp extends c_2 {

    public HelpBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = HelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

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

        F(binding.toolbar);
        a_2 actionBar = y();

        actionBar.r(true);
        binding.toolbar.setTitleTextColor(Color.WHITE);
        actionBar.u(true);
        actionBar.s(false);

        Utils.setupStatusBar(this);
    }

    public final void setupViewPager() {

        // The adapter must be set before the tabs bind, so the tabs are built from the pages
        // already added.
        setupPagerAdapter(binding.viewPager);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    public final void setupPagerAdapter(ViewPager pager) {

        HelpPagerAdapter adapter = new HelpPagerAdapter(p());

        // The order of addPage calls is the tab order. Page 0, selected below, is the
        // SymbolsFragment page.
        adapter.addPage(SymbolsFragment.newInstance(),
                getResources().getString(R.string.context_menu));

        adapter.addPage(ShortcutFragment.newInstance(),
                getResources().getString(R.string.floting_bubble));

        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
    }

    public class HelpPagerAdapter extends k {

        /**
         * p() and e() index fragments and titles by the same position. Add pages only through
         * addPage so both lists stay the same length.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public HelpPagerAdapter(h fm) {
            super(fm);
        }

        @Override
        public int c() {
            // The page count follows fragments alone, so a missing title would make e() fail for
            // that position.
            return fragments.size();
        }

        @Override
        public Fragment p(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence e(int position) {
            return titles.get(position);
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes this screen, and the item still goes to the superclass.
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
