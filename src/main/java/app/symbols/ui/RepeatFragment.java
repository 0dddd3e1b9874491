/*
 * Repeats the text field's content a chosen number of times, optionally one copy per line, and
 * shows the result with a copy button. onCreateView wires the buttons and runs one generation at
 * once, then sets up the banner and interstitial ads. validateAndGenerate checks both inputs,
 * shows a toast when one is empty, and passes valid input to repeatTextAsync, which builds the
 * string on a new thread and posts it back through the handler. Repeat clicks advance the static
 * ad counter shared with NumberSymbolsFragment, while copy clicks show any loaded interstitial
 * without counting.
 */
package app.symbols.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.toast.ToastHelper;
import app.ui.binding.TextRepeatBinding;
import app.util.AppConstants;
import app.util.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solnenor.cool_symbols.R;

public class RepeatFragment extends Fragment {

    public TextRepeatBinding binding;
    public Handler handler;
    public InterstitialAd interstitialAd;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void setupButtons() {
        binding.nLineSwitch.setChecked(true);
        // Created on the thread running onCreateView, so results posted from the worker thread
        // land there; it must exist before the validateAndGenerate call below.
        handler = new Handler();
        binding.repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click counts toward the ad pace even when validation fails with a toast.
                validateAndGenerate();
                maybeShowInterstitial();
            }
        });
        // Generates once during setup; with an empty text field this shows the empty-text toast at
        // once.
        validateAndGenerate();
        binding.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copyToClipboard(getContext(), binding.textView.getText().toString());
                // Copy shows an interstitial whenever one is loaded, with no counter involved.
                showInterstitialIfLoaded();
            }
        });
    }

    public final void maybeShowInterstitial() {
        AppConstants.adCounter += 1;
        // Shares the static counter with NumberSymbolsFragment but uses AppConstants.repeatAdInterval
        // as the period.
        if (AppConstants.adCounter % AppConstants.repeatAdInterval == 0) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    public final void showInterstitialIfLoaded() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TextRepeatBinding.inflate(inflater, container, false);
        // setupButtons runs before loadInterstitial, but its listeners read interstitialAd only on
        // click.
        setupButtons();
        setupBanner();
        loadInterstitial();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public final void setupBanner() {
        Utils.initAds(getActivity());
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.Admob_Banner));
        binding.adBanner.adContainerView.addView(adView);
        Utils.loadBannerAd(getActivity(), adView);
        updateBannerVisibility();
    }

    public final void updateBannerVisibility() {
        if (Utils.isNetworkAvailable(getActivity())) {
            binding.adBanner.adContainerView.setVisibility(View.VISIBLE);
        } else {
            binding.adBanner.adContainerView.setVisibility(View.GONE);
        }
    }

    public final void loadInterstitial() {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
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

    public final void validateAndGenerate() {

        String text = binding.textInput.getText().toString();
        // Text is checked before count, so with both fields empty only the empty-text toast
        // appears.
        if (!text.isEmpty()) {
            if (binding.countInput.getText().toString().isEmpty()) {
                ToastHelper.makeToast(getContext(), getResources().getString(R.string.emptyNumber), Toast.LENGTH_LONG, 4);
                return;
            }
            // Both branches make the same call; the switch only decides whether each copy ends in
            // a newline.
            boolean addNewLine = binding.nLineSwitch.isChecked();
            if (addNewLine) {
                // countInput must hold text Integer.parseInt accepts; a count of zero or less
                // leaves the loop idle and sets empty text.
                repeatTextAsync(text, Integer.parseInt(binding.countInput.getText().toString()), addNewLine);
                return;
            } else {
                repeatTextAsync(text, Integer.parseInt(binding.countInput.getText().toString()), addNewLine);
                return;
            }
        } else {
            ToastHelper.makeToast(getContext(), getResources().getString(R.string.emptyText), Toast.LENGTH_LONG, 4);
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows or hides the banner container for the current network state each time the screen
        // returns.
        updateBannerVisibility();
    }

    // Builds the repeated text off the main thread and posts the result back to the UI.
    public final void repeatTextAsync(String inputText, int repeatCount, boolean newLine) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder resultBuilder = new StringBuilder();
                for (int i = 0; i < repeatCount; i++) {
                    // For example, "ab" with a count of 3 gives "ab\nab\nab\n" with the switch on,
                    // ending in a newline, and "ababab" with it off.
                    resultBuilder.append(newLine ? inputText + "\n" : inputText);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the handler's thread and reads binding at that moment, not when
                        // the thread started; once the view is destroyed the result is dropped.
                        if (binding != null) binding.textView.setText(resultBuilder.toString());
                    }
                });
            }
        }).start();

    }
}
