/*
 * Builds a one-column list of styled versions of an input string. newInstance stores the string in
 * the arguments, and onCreateView inflates the binding. onViewCreated then reads the string back,
 * sets up the RecyclerView and a StyleAdapter, and calls loadStyles. loadStyles makes one
 * StyleData per pattern from the string arrays. applyStylesToItems then renders the input through
 * each pattern and hands the list to the adapter.
 */
package app.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.StylishProcessBinding;
import app.model.StyleData;
import app.ui.adapter2.StyleAdapter;
import app.util.Utils;

import com.solnenor.cool_symbols.R;

import java.util.ArrayList;

/**
 * Display list of styles for given  input.
 */
public class StyleFragment extends Fragment {
    public StylishProcessBinding binding;
    public String inputText;
    public StyleAdapter adapter;
    public ArrayList<StyleData> styleItems;

    public static StyleFragment newInstance(String query) {

        StyleFragment fragment = new StyleFragment();

        Bundle args = new Bundle();
        // Key must match the one onViewCreated reads back into inputText.
        args.putString("KEY_INPUT", query);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        inputText = getArguments().getString("KEY_INPUT");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new StyleAdapter(getContext(), R.layout.item_stylish_process_text);
        // The listener is attached only when getActivity() implements OnStyleSelectListener;
        // otherwise row taps are ignored.
        if (getActivity() instanceof OnStyleSelectListener) {
            adapter.setListener((OnStyleSelectListener) getActivity());
        }
        binding.recyclerView.setAdapter(adapter);
        loadStyles();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is valid only between onCreateView and onDestroyView, which clears it so the
        // fragment does not keep the destroyed views.
        binding = StylishProcessBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Linear search through Utils.letters that returns the index of c, or -1 if c is not there.
     * For example, 'B' gives 1 and 'a' gives 26.
     */
    public final int indexOfAlphabet(Character c) {
        for (int i = 0; i < Utils.letters.length(); i++) {
            if (c == Utils.letters.charAt(i)) return i;
        }
        return -1;
    }

    public final void loadStyles() {
        // When styles are already loaded, the arrays are not read again (at most once per fragment
        // instance); a view made anew still gets them in its new adapter.
        if(styleItems!=null && styleItems.size()!=0) {
            applyStylesToItems();
            return;
        }
        styleItems = new ArrayList<>();
        // The Styles_21 patterns are loaded only above API 22 and come first in the list, so each
        // style's index depends on the device version.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            final String[] styles21 = getResources().getStringArray(R.array.Styles_21);

            for (String s : styles21) {
                StyleData styleItem = new StyleData();
                styleItem.pattern = s;
                styleItems.add(styleItem);
            }
        }



        final String[] styles = getResources().getStringArray(R.array.Styles);

        for (String s : styles) {
            StyleData styleItem = new StyleData();
            styleItem.pattern = s;
            styleItems.add(styleItem);
        }
        applyStylesToItems();
    }

    /**
     * For each character in Utils.letters at index j, the pattern is split into letters.length()
     * equal chunks and chunk j is appended. Any other character is copied unchanged. For example,
     * a 104-unit pattern gives a size of 2, so 'B' (j=1) takes units 2 to 3. Lengths count UTF-16
     * units, and integer division drops any remainder.
     */
    public final String applyStyle(String text, int index) {
        String styled = "";
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int j = indexOfAlphabet(c);
            if (j >= 0) {
                String pattern = styleItems.get(index).pattern;
                int size = (pattern.length() / Utils.letters.length());
                styled += pattern.substring(j * size, (j + 1) * size);
            } else {
                styled += c;
            }
        }
        return styled;
    }

    public final void applyStylesToItems() {
        for (int i = 0; i < styleItems.size(); i++) {
            StyleData styleItem = styleItems.get(i);
            // A null or empty input is replaced by a default sample, and the replacement stays in
            // inputText.
            if(inputText==null || inputText.length()==0)
                inputText="Stylish Text";
            styleItem.styledText = applyStyle(inputText, i);
        }

        // The adapter shares this same list object rather than a copy.
        adapter.setItems(styleItems);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
