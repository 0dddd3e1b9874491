/*
 * Turns the text typed into an input box into many styled variants and shows them in a list, where
 * each row can be copied or shared. Style patterns come from string resources, and convertText
 * splits each one into glyph groups, one per character of Utils.letters, then swaps each matching
 * input character for its group. A bottom sheet holds thirteen category buttons: picking one loads
 * that category's symbols from SymbolDatabase into a grid, and tapping a symbol inserts it at the
 * cursor. onCreateView must open the repository before the recycler setup, because that setup
 * fills the sheet's first category. Copies count toward an interstitial ad shown at intervals, and
 * a banner appears only while the network is available.
 */
package app.symbols.core.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.CopyListAdapter;
import app.ui.adapter.TextListAdapter;
import app.ui.binding.FragmentStylishBinding;
import app.database.SymbolDatabase;
import app.model.StyleData;
import app.model.StyleHolder;
import app.util.AppConstants;
import app.util.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solnenor.cool_symbols.R;

import java.util.ArrayList;
import java.util.List;

public class EnglishSymbolsFragment extends Fragment {

    /**
     * Null from onDestroyView until the next onCreateView inflates it again, and every method that
     * touches views needs it set.
     */
    public FragmentStylishBinding binding;
    /**
     * Style patterns in display order. The adapter listeners read rows from it by position, so it
     * must stay in step with what the adapter shows.
     */
    public ArrayList<StyleData> styleItems;
    public CopyListAdapter styleAdapter;
    /**
     * Latest input text. updateStyleItems replaces a null or empty value with the placeholder and
     * stores that back here.
     */
    public String text;
    public InterstitialAd mInterstitialAd;

    /**
     * Opened in setupRepository, and loadSymbols reads each category's symbols from it.
     */
    public SymbolDatabase symbolRepository;

    /**
     * Created in setupBottomSheet. The toggle, the input click and the back key handler all read
     * or set its state.
     */
    public BottomSheetBehavior sheetBehavior;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Does nothing when no view in the activity has focus; otherwise it hides the soft keyboard
     * tied to that view's window.
     */
    public final void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Linear search that returns the first position of key in Utils.letters, or -1 when the
     * character is not one of them. key is unboxed for the comparison, so a null key throws
     * NullPointerException.
     */
    public final int findLetterIndex(Character key){
        for (int i = 0; i < Utils.letters.length(); i++){
            if ( key == Utils.letters.charAt(i)){
                return i;
            }
        }
        return -1;
    }

    public final void loadStyles() {


        // Returns early once the list is filled, so a second call neither rebuilds it nor adds
        // duplicates.
        if (styleItems != null && styleItems.size() != 0) {
            return;
        }


        styleItems = new ArrayList<StyleData>();

        // On API levels above 22 the Styles_21 patterns are added first, so each Styles pattern
        // sits at a higher index there than on older devices. Style positions are therefore not
        // fixed across API levels.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {

            String[] arrayStyles = getResources().getStringArray(R.array.Styles_21);
            for (String name : arrayStyles) {

                StyleData data = new StyleData();
                data.pattern = name;
                styleItems.add(data);
            }

        }

        String[] arrayStyles = getResources().getStringArray(R.array.Styles);
        for (String name : arrayStyles) {
            StyleData data = new StyleData();
            data.pattern = name;
            styleItems.add(data);
        }

        // Renders the current text in every style and hands the finished list to the adapter,
        // which was built in setupRecycler before this list existed.
        updateStyleItems();

    }

    /**
     * pos is the category number from selectCategory and is passed straight to the repository.
     * Each call replaces the old adapter with a fresh one, so the grid shows one category at a
     * time.
     */
    public void loadSymbols(int pos){

        List<StyleHolder> symbols = symbolRepository.getSymbols(pos);

        TextListAdapter textAdapter = new TextListAdapter(getContext(), R.layout.item_symbols, symbols);
        binding.sheetSymbols.recyclerView.setAdapter(textAdapter);


        textAdapter.setListener(new TextListAdapter.TextClickListener() {
            @Override
            public void onItemClick(View v, StyleHolder styleHolder, int position) {

                // The symbol goes in at the cursor, not at the end, so the user can place symbols
                // inside existing text.
                int index = binding.editText.getSelectionStart();
                String symbol = styleHolder.getLabel();

                binding.editText.getText().insert(index, symbol);
            }
        });
    }

    // Each style string holds one equally long glyph group per character of Utils.letters.
    public final String convertText(String text, int styleIndex) {
        // Characters found in Utils.letters are replaced by their glyph group, and anything else,
        // such as digits or spaces, is copied as is. Example: with 52 letters and a 104-character
        // pattern, step is 2, so the letter at index 3 becomes pattern.substring(6, 8).
        StringBuilder newText = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            int index = findLetterIndex(text.charAt(i));
            if (index>=0){
                String textStyle = styleItems.get(styleIndex).pattern;
                // This is integer division. If a pattern's length is not a whole multiple of the
                // letter count, step is rounded down and the trailing characters are never used.
                int step = textStyle.length()/Utils.letters.length();

                newText.append(textStyle.substring(index*step, index*step + step));

            }else {
                newText.append(text.charAt(i));
            }


        }
        return newText.toString();
    }


    /**
     * Runs before setupRecycler in onCreateView, because the bottom sheet set up there queries
     * this repository for category 1.
     */
    public final void setupRepository(){
        symbolRepository = new SymbolDatabase(getContext());
        symbolRepository.copyDatabaseIfMissing();

    }

    /**
     * The counter grows on every copy. An ad is shown only on every adInterval-th call, and only if
     * one is loaded, so a turn with nothing loaded passes without an ad. adInterval must not be zero,
     * or the modulo throws.
     */
    public final void showInterstitial(){
        // adCounter is read through AppConstants and is not reset anywhere in this class. With
        // adInterval 3, only calls 3, 6, 9 and so on can show an ad.
        AppConstants.adCounter+=1;
        if (AppConstants.adCounter%AppConstants.adInterval==0){
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }


    public void toggleBottomSheet(){
        // Any state other than expanded, including collapsed, hidden or mid-drag, leads to
        // expanded. Only an expanded sheet collapses.
        sheetBehavior.setState(sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Values outside 1 to 13 return at once, leaving the checked button and the grid as they were.
     */
    public void selectCategory(int pos){

        RadioButton button = null;
        // Category N is the view rN.
        if (pos==1){
            button = binding.sheetSymbols.r1;
        }else if (pos==2){
            button = binding.sheetSymbols.r2;
        }else if (pos==3){
            button = binding.sheetSymbols.r3;
        }else if (pos==4){
            button = binding.sheetSymbols.r4;
        }else if (pos==5){
            button = binding.sheetSymbols.r5;
        }else if (pos==6){
            button = binding.sheetSymbols.r6;
        }else if (pos==7){
            button = binding.sheetSymbols.r7;
        }else if (pos==8){
            button = binding.sheetSymbols.r8;
        }else if (pos==9){
            button = binding.sheetSymbols.r9;
        }else if (pos==10){
            button = binding.sheetSymbols.r10;
        }else if (pos==11){
            button = binding.sheetSymbols.r11;
        }else if (pos==12){
            button = binding.sheetSymbols.r12;
        }else if (pos==13){
            button = binding.sheetSymbols.r13;
        }
        else return;
        // The button is checked before loading, so the highlighted category matches the grid even
        // when the call comes from code rather than a tap, as with the initial selectCategory(1).
        button.setChecked(true);

        loadSymbols(pos);
    }

    public final void updateStyleItems() {

        // Every style is converted again on each call, so the cost grows with the style count
        // times the text length, and it runs on each keystroke.
        for (int i = 0; i < styleItems.size(); i++) {
            StyleData data = styleItems.get(i);

            // With an empty list the loop body never runs, so text keeps its empty value and no
            // placeholder is stored.
            if (text == null || text.length() == 0) {
                text = "Stylish Text";
            }

            data.styledText = convertText(text, i);
        }

        // notifyDataSetChanged redraws every row, since any styledText may have changed.
        styleAdapter.setItems(styleItems);
        styleAdapter.notifyDataSetChanged();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated first, since each setup call below reads views through binding.
        binding = FragmentStylishBinding.inflate(inflater, container, false);


        setupRepository();
        setupRecycler();
        setupBanner();
        setupInterstitial();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view tree be freed, while styleItems and the ad
        // objects stay on the fragment.
        binding = null;
    }

    public final void setupRecycler() {
        // A one-column grid lays the styles out as a vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);


        // On first setup styleItems is still null here. loadStyles at the end of this method
        // builds the list and passes it in through setItems.
        styleAdapter = new CopyListAdapter(getContext(), R.layout.item_stylish, styleItems);
        binding.recyclerView.setAdapter(styleAdapter);


        styleAdapter.setItemClickListener(new CopyListAdapter.CopyItemClickListener() {
            @Override
            public void onItemClick(View v, StyleData data, int position) {
                // Reads the row by position from styleItems rather than from data, so it relies on
                // the list order matching the adapter.
                Utils.copyToClipboard(getContext(), styleItems.get(position).styledText);
                showInterstitial();


            }
        });


        styleAdapter.setActionListener(new CopyListAdapter.CopyActionListener() {
            @Override
            public void onShare(int position) {
                Utils.shareText(getContext(), styleItems.get(position).styledText);
            }

            @Override
            public void onCopy(int position) {
                Utils.copyToClipboard(getContext(), styleItems.get(position).styledText);
                showInterstitial();

            }
        });

        // Set up here so the sheet and its first category exist before the listeners below, which
        // use sheetBehavior, can fire.
        setupBottomSheet();

        binding.symbols.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBottomSheet();
            }
        });

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The whole text is read from the view instead of using s, and every style is
                // redrawn at once.
                text = binding.editText.getText().toString();
                updateStyleItems();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input collapses the sheet, so the keyboard and the expanded sheet
                // are not shown together.
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        binding.sheetSymbols.backDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the last character, wherever the cursor is. The length check keeps
                // delete from getting a negative start on empty text.
                int count = binding.editText.getText().length();
                if (count > 0){
                    binding.editText.getText().delete(count-1, count);
                }
            }
        });
        binding.sheetSymbols.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = binding.editText.getText().length();
                if (count > 0){
                    binding.editText.getText().clear();
                }
            }
        });


        loadStyles();


    }

    public final void setupBanner(){

        Utils.initAds(getActivity());

        // The banner view is created in code and added to the container from the layout, with its
        // unit ID taken from string resources.
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.Admob_Banner));
        binding.adBanner.adContainerView.addView(adView);
        Utils.loadBannerAd(getActivity(), adView);
        // The banner container stays hidden while no network is available. This is checked again
        // in onResume.
        updateBannerVisibility();
    }

    public final void setupBottomSheet(){



        // The sheet's root view must carry a bottom sheet behavior in the layout, or
        // BottomSheetBehavior.from throws IllegalArgumentException.
        sheetBehavior = BottomSheetBehavior.from(binding.sheetSymbols.rootView);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {


                // Expanding the sheet hides the keyboard, the counterpart to collapsing the sheet
                // when the input is tapped.
                if (newState == BottomSheetBehavior.STATE_EXPANDED){
                    hideKeyboard();
                }

            }
        });


        // Symbols sit in five columns, and nested scrolling stays on so the grid can scroll inside
        // the sheet.
        binding.sheetSymbols.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.sheetSymbols.recyclerView.setHasFixedSize(true);
        binding.sheetSymbols.recyclerView.setNestedScrollingEnabled(true);

        // Fills the grid with category 1 before any button is tapped.
        selectCategory(1);

        binding.sheetSymbols.r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectCategory(1);
            }
        });


        binding.sheetSymbols.r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectCategory(2);

            }
        });


        binding.sheetSymbols.r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectCategory(3);

            }
        });


        binding.sheetSymbols.r4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectCategory(4);

            }
        });


        binding.sheetSymbols.r5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectCategory(5);

            }
        });

        binding.sheetSymbols.r6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectCategory(6);

            }
        });


        binding.sheetSymbols.r7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectCategory(7);

            }
        });


        binding.sheetSymbols.r8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectCategory(8);

            }
        });


        binding.sheetSymbols.r9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectCategory(9);

            }
        });

        binding.sheetSymbols.r10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectCategory(10);

            }
        });

        binding.sheetSymbols.r11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectCategory(11);

            }
        });


        binding.sheetSymbols.r12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectCategory(12);

            }
        });


        binding.sheetSymbols.r13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectCategory(13);

            }
        });


    }

    public final void updateBannerVisibility() {

        if (Utils.isNetworkAvailable(getActivity())) {
            binding.adBanner.adContainerView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the empty container takes no room in the layout.
            binding.adBanner.adContainerView.setVisibility(View.GONE);
        }
    }

    public final void setupInterstitial() {
        mInterstitialAd = new InterstitialAd(getActivity());
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // After an ad is closed, a new one is requested unless one is already loading or
                // loaded. This keeps an ad ready for the next interval without sending duplicate
                // requests.
                if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both key listeners are set again on every resume, each replacing the one set before.
        binding.editText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Back clears the input's focus and returns false, so the event still
                        // reaches other handlers.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            binding.editText.clearFocus();
                        }
                        return false;
                    }
                });

        // The root view takes focus so its key listener below receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                // Only ACTION_UP is handled, so one back press acts once rather than on both down
                // and up. An expanded sheet is collapsed first; otherwise the activity is
                // finished. Returning true stops the system from also handling that key up.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED){
                        getActivity().finish();
                    } else {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }

                    return true;
                }

                return false;
            }
        });

        updateBannerVisibility();

    }


}
