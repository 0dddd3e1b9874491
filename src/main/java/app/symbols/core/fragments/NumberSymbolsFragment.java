/*
 * Shows the user's text rewritten in every number style from a string-array resource, lets each
 * result be copied or shared, and offers a bottom sheet of database symbols that can be typed into
 * the input. onCreateView opens the symbol database, then setupStyleList wires the style list, the
 * sheet and the input watcher, and then the banner and interstitial ads are set up. Each edit goes
 * through the text watcher into inputText and then updateStyledItems, which runs applyStyle once
 * per style. Copy actions advance a static counter shared with RepeatFragment to pace interstitial
 * ads, and onResume installs back-key handling that collapses an expanded sheet before finishing
 * the activity.
 */
package app.symbols.core.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.model.StyleData;
import app.model.StyleHolder;
import app.database.SymbolDatabase;
import app.ui.adapter.CopyListAdapter;
import app.ui.adapter.TextListAdapter;
import app.ui.binding.FragmentStylishBinding;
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

public class NumberSymbolsFragment extends Fragment {

    /**
     * One entry per style pattern; its list index is both the adapter position and the style index
     * applyStyle reads.
     */
    public ArrayList<StyleData> styleItems;
    public FragmentStylishBinding binding;
    public CopyListAdapter styleAdapter;
    /**
     * Assigned in setupBottomSheet and read by toggleSheet, the edit-text click listener and the
     * back-key handler.
     */
    public BottomSheetBehavior sheetBehavior;
    public SymbolDatabase symbolDatabase;
    public InterstitialAd interstitialAd;
    /**
     * Latest full text of the input field; updateStyledItems replaces a null or empty value with
     * "0123456789".
     */
    public String inputText;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // ================= KEYBOARD =================
    public final void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token, so when nothing has
        // focus the call is skipped.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Linear scan of Utils.digits that returns the first matching position, or -1 when c is
     * absent; applyStyle copies any -1 character unchanged.
     */
    public final int indexInDigits(Character c) {
        for (int i = 0; i < Utils.digits.length(); i++) {
            if (c == Utils.digits.charAt(i)) return i;
        }
        return -1;
    }

    public final void loadStyleItems() {
        // Styles are built only once: later calls find a non-empty list and return without
        // reloading.
        if (styleItems != null && styleItems.size() != 0) return;

        styleItems = new ArrayList<>();
        String[] styles = getResources().getStringArray(R.array.Numbers);

        for (String style : styles) {
            StyleData item = new StyleData();
            item.pattern = style;
            styleItems.add(item);
        }
        // The adapter was created before this list existed and receives it here through setItems.
        updateStyledItems();
    }

    public void showCategory(int category) {
        // Each call replaces the sheet's adapter with a new one for that category. Nothing from the
        // previous category is kept.
        final List<StyleHolder> symbols = symbolDatabase.getSymbols(category);
        TextListAdapter textListAdapter = new TextListAdapter(getContext(), R.layout.item_symbols, symbols);
        binding.sheetSymbols.recyclerView.setAdapter(textListAdapter);
        textListAdapter.setListener(new TextListAdapter.TextClickListener() {
            @Override
            public void onItemClick(View view, StyleHolder styleHolder, int position) {
                // The label goes in at the cursor (selection start), not at the end; the edit
                // fires the text watcher, so every style row is refreshed as well.
                int selectionStart = binding.editText.getSelectionStart();
                String label = styleHolder.getLabel();
                binding.editText.getText().insert(selectionStart, label);
            }
        });
    }

    // A style string holds one equally long glyph run per digit; each digit is replaced by its run.
    public final String applyStyle(String originalValue, int styleIndex) {
        String updatedTextValue = "";
        for (int i = 0; i < originalValue.length(); i++) {
            char yourChar = originalValue.charAt(i);
            int index = indexInDigits(yourChar);
            if (index >= 0) {
                // The pattern is read for every digit; a null or empty pattern drops that digit
                // from the output instead of copying it.
                String yourStyle = styleItems.get(styleIndex).pattern;
                if (yourStyle == null || yourStyle.length() == 0) continue;
                String digits = Utils.digits;
                if (digits == null) continue;
                if (digits.length() == 0) continue;
                // step is the run length per digit. With a 20-char pattern and a 10-char
                // Utils.digits, step is 2 and the digit at index 3 becomes substring(6, 8).
                // Integer division drops extra trailing chars, and a pattern shorter than
                // Utils.digits gives step 0, so every digit maps to an empty string.
                int step = yourStyle.length() / Utils.digits.length();
                Log.e("tile", yourStyle + " " + step + " " + yourStyle.length() + " " + index + " " + step);
                updatedTextValue += yourStyle.substring(index * step, index * step + step);
            } else {
                // Characters not found in Utils.digits pass through unchanged, so spaces and
                // letters keep their place.
                updatedTextValue += originalValue.charAt(i);
            }
        }
        return updatedTextValue;
    }

    public final void initDatabase() {
        symbolDatabase = new SymbolDatabase(getContext());
        // Runs before setupBottomSheet issues the first getSymbols query through
        // selectCategory(1).
        symbolDatabase.copyDatabaseIfMissing();
    }

    public final void showInterstitialEveryNth() {
        // The counter is a shared static that RepeatFragment also increments, so the count runs
        // across both screens. With an adInterval of 5, the 5th, 10th, 15th... actions are the ones that
        // may show an ad.
        AppConstants.adCounter += 1;
        if (AppConstants.adCounter % AppConstants.adInterval == 0) {
            // When the turn comes due but no ad is loaded, the turn is skipped, not deferred; the
            // counter has already moved on.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    public void toggleSheet() {
        // Expanded goes to collapsed; every other state, such as collapsed or settling, goes to
        // expanded.
        sheetBehavior.setState(sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    public void selectCategory(int category) {
        RadioButton selectedRadio = null;
        // Category N is the view rN.
        // Only values 1 to 13 do anything. Any other value checks no radio and loads no category.
        if (category == 1) {
            selectedRadio = binding.sheetSymbols.r1;
        } else if (category == 2) {
            selectedRadio = binding.sheetSymbols.r2;
        } else if (category == 3) {
            selectedRadio = binding.sheetSymbols.r3;
        } else if (category == 4) {
            selectedRadio = binding.sheetSymbols.r4;
        } else if (category == 5) {
            selectedRadio = binding.sheetSymbols.r5;
        } else if (category == 6) {
            selectedRadio = binding.sheetSymbols.r6;
        } else if (category == 7) {
            selectedRadio = binding.sheetSymbols.r7;
        } else if (category == 8) {
            selectedRadio = binding.sheetSymbols.r8;
        } else if (category == 9) {
            selectedRadio = binding.sheetSymbols.r9;
        } else if (category == 10) {
            selectedRadio = binding.sheetSymbols.r10;
        } else if (category == 11) {
            selectedRadio = binding.sheetSymbols.r11;
        } else if (category == 12) {
            selectedRadio = binding.sheetSymbols.r12;
        } else if (category == 13) {
            selectedRadio = binding.sheetSymbols.r13;
        }
        if (selectedRadio != null) {
            // Checking the radio in code keeps the row in step when the call comes from
            // setupBottomSheet rather than from a tap.
            selectedRadio.setChecked(true);
            showCategory(category);
        }
    }

    public final void updateStyledItems() {
        for (int i = 0; i < styleItems.size(); i++) {
            StyleData item = styleItems.get(i);
            // The default is written back to inputText, so later reads see "0123456789" rather
            // than the empty field.
            if ((inputText == null) || (inputText.length() == 0)) {
                inputText = "0123456789";
            }
            // Each style renders the same input; for an empty field the row shows the ten digits
            // in that style.
            item.styledText = applyStyle(inputText, i);
        }
        styleAdapter.setItems(styleItems);
        // Every row is redrawn, since one keystroke can change every styledText.
        styleAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStylishBinding.inflate(inflater, container, false);
        // The database must exist before setupStyleList, because setupBottomSheet calls
        // selectCategory(1), which queries it.
        initDatabase();
        setupStyleList();
        // Ads come after setupStyleList; interstitialAd is read by the copy listeners only when
        // they are clicked, by which time loadInterstitial has assigned it.
        setupBanner();
        loadInterstitial();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree held by binding; the next onCreateView inflates a fresh one.
        binding = null;
    }

    public final void setupStyleList() {

        // One-column grid, so each styled result takes a full row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        styleAdapter = new CopyListAdapter(getContext(), R.layout.item_stylish, styleItems);
        binding.recyclerView.setAdapter(styleAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // This false is the value that stays in effect over the true set above.
        binding.recyclerView.setHasFixedSize(false);

        // A row tap and the copy action do the same work: copy styledText at that position and
        // advance the ad counter by one.
        styleAdapter.setItemClickListener((view, data, position) -> {
            String text = styleItems.get(position).styledText;
            Utils.copyToClipboard(getContext(), text);
            showInterstitialEveryNth();
        });
        styleAdapter.setActionListener(new CopyListAdapter.CopyActionListener() {
            @Override
            public void onShare(int position) {
                // Sharing does not advance the ad counter.
                String text = styleItems.get(position).styledText;
                Utils.shareText(getContext(), text);
            }

            @Override
            public void onCopy(int position) {
                String text = styleItems.get(position).styledText;
                Utils.copyToClipboard(getContext(), text);
                showInterstitialEveryNth();
            }
        });
        // Assigns sheetBehavior and loads category 1, so the database from initDatabase must
        // already exist.
        setupBottomSheet();
        binding.symbols.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSheet();
            }
        });

        // Attached before loadStyleItems, so later edits restyle the whole list.
        binding.editText.addTextChangedListener(textWatcher);
        binding.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        binding.sheetSymbols.backDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the last character of the whole text whatever the cursor position; an
                // empty field is left alone.
                int length = binding.editText.getText().length();
                if (length > 0) {
                    binding.editText.getText().delete(length - 1, length);
                }
            }
        });
        binding.sheetSymbols.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.editText.getText().length() > 0) {
                    binding.editText.getText().clear();
                }
            }
        });
        // Runs last, so the adapter and watcher already exist when updateStyledItems fills the
        // rows.
        loadStyleItems();
    }

    public final void setupBanner() {
        // The AdView is added and loaded whatever the network state; updateBannerVisibility only
        // shows or hides its container.
        Utils.initAds(getActivity());
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.Admob_Banner));
        binding.adBanner.adContainerView.addView(adView);
        Utils.loadBannerAd(getActivity(), adView);
        updateBannerVisibility();
    }

    public final void setupBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(binding.sheetSymbols.rootView);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                // Runs on every state change of the sheet. Only STATE_EXPANDED hides the keyboard.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    hideKeyboard();
                }
            }

            @Override
            public void onSlide(View view, float v) {
            }
        });

        // Five symbols per row in the sheet.
        binding.sheetSymbols.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.sheetSymbols.recyclerView.setHasFixedSize(true);
        binding.sheetSymbols.recyclerView.setNestedScrollingEnabled(true);
        // The sheet starts on category 1 before any radio is tapped.
        selectCategory(1);
        // Each radio rN passes its own number N to selectCategory.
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

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the full field rather than using s, start or count, so every change restyles
            // from the complete text.
            inputText = binding.editText.getText().toString();
            updateStyledItems();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public final void updateBannerVisibility() {
        // Checked at setup and again in every onResume, so the banner follows connectivity changes
        // between visits.
        if (Utils.isNetworkAvailable(getActivity())) {
            binding.adBanner.adContainerView.setVisibility(View.VISIBLE);
        } else {
            binding.adBanner.adContainerView.setVisibility(View.GONE);
        }
    }

    public final void loadInterstitial() {
        // One interstitial per created view, replaced whenever onCreateView runs again.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // After a close, a new ad is requested only when none is loading or loaded, which
                // prepares the next counted turn without stacking requests.
                if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // The back key in the text field clears its focus; returning false leaves the event
        // unconsumed.
        binding.editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        binding.editText.clearFocus();
                        break;
                }
                return false;
            }
        });

        // The view from getView() is made focusable and given focus so its key listener below receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        // Listeners are set again on each resume, and each setOnKeyListener call replaces the
        // previous one.
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP means one press acts once instead of on both down and
                // up.
                if (event.getAction() == KeyEvent.ACTION_UP) {

                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        // An expanded sheet is collapsed first. In any other state, finish() is
                        // called on getActivity().
                        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                            getActivity().finish();
                        } else {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        // The back key is consumed whichever branch ran.
                        return true;
                    }
                }

                return false;
            }
        });
        // Refreshes the banner container for the current network state each time the screen
        // returns.
        updateBannerVisibility();
    }

}
