/*
 * Supplies one SymbolsFragment page per category, titled with that category's title, and gives
 * each page the same listener, whether the fragment manager builds the page anew or restores it.
 */
package app.symbols;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.emoji.data.EmojiCategory;

import java.util.ArrayList;

public class SymbolsPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<EmojiCategory> symbolGroups;
    public SymbolListener listener;

    public SymbolsPagerAdapter(FragmentManager fm, ArrayList<EmojiCategory> symbolGroups, SymbolListener listener) {
        // Only the visible page is moved to the resumed state; neighbouring pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.symbolGroups = symbolGroups;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The page and tab count follows the list size; an empty list gives no pages.
        return symbolGroups.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return symbolGroups.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the fragment manager holds no fragment for this position.
        SymbolsFragment frag = SymbolsFragment.newInstance(symbolGroups.get(position));
        frag.setListener(listener);
        return frag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page that the fragment manager restored (after a configuration change) is not made by
        // getItem, so it gets the listener here.
        SymbolsFragment frag = (SymbolsFragment) super.instantiateItem(container, position);
        frag.setListener(listener);
        return frag;
    }

}
