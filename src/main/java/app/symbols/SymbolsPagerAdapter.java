package app.symbols;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.emoji.data.EmojiCategory;

import java.util.ArrayList;

/**
 * One tab per category, titled by that category. The list is kept as passed, not copied.
 */
public class SymbolsPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<EmojiCategory> symbolGroups;
    public SymbolListener listener;

    public SymbolsPagerAdapter(FragmentManager fm, ArrayList<EmojiCategory> symbolGroups, SymbolListener listener) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.symbolGroups = symbolGroups;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return symbolGroups.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return symbolGroups.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets a new fragment that carries its category and the shared listener.
        SymbolsFragment frag = SymbolsFragment.newInstance(symbolGroups.get(position));
        frag.setListener(listener);
        return frag;
    }

}
