/*
 * Shows three transformed copies of whatever the user types: the text reversed, its characters
 * mapped through a pair of string resources, and the mapped text reversed. onCreateView inflates
 * the binding, wires the text watcher and the copy and share buttons, then sets up a banner and an
 * interstitial ad. Each setup step reads the shared binding field, so it must run after inflation
 * and before onDestroyView clears it. Every copy tap passes through a shared counter that decides
 * when the interstitial appears, while share taps never do.
 */
package app.symbols.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.FragmentReverseBinding;
import app.util.AppConstants;
import app.util.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solnenor.cool_symbols.R;

public class FlipTextFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; the listeners and helpers reach every view
     * through it.
     */
    public FragmentReverseBinding binding;
    public InterstitialAd interstitialAd;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentReverseBinding.inflate(inflater, container, false);

        // Order matters: setupListeners fills the previews before the ad code runs, and the
        // visibility update inside loadBannerAd then refreshes them from the current input.
        setupListeners();
        loadBannerAd();
        loadInterstitialAd();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public final void setupListeners() {
        setPreviewText("a b c d");
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied field falls back to the same sample text used on creation, so the
                // previews never go blank.
                setPreviewText(charSequence.length() == 0 ? "a b c d" : charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.copyReverse.setOnClickListener(v -> {
            Utils.copyToClipboard(getContext(),binding.txtReverse.getText().toString());
            maybeShowInterstitial();
        });

        binding.shareReverse.setOnClickListener(v -> Utils.shareText(getContext(),binding.txtReverse.getText().toString()));
        binding.copyFlip.setOnClickListener(v -> {
            Utils.copyToClipboard(getContext(),binding.txtFlip.getText().toString());
            maybeShowInterstitial();
        });
        binding.shareFlip.setOnClickListener(v -> Utils.shareText(getContext(),binding.txtFlip.getText().toString()));
        binding.copyReverseFlip.setOnClickListener(v -> {
            Utils.copyToClipboard(getContext(),binding.txtReverseFlip.getText().toString());
            maybeShowInterstitial();
        });
        binding.shareReverseFlip.setOnClickListener(v -> Utils.shareText(getContext(),binding.txtReverseFlip.getText().toString()));
    }
    public void setPreviewText(String text) {
        binding.txtReverse.setText(reverseText(text));
        // flipText already reverses, so reversing again leaves the mapped characters in typed
        // order. For input "ab", txtFlip shows mapped a then mapped b, while txtReverseFlip shows
        // mapped b then mapped a.
        binding.txtFlip.setText(reverseText(flipText(text)));
        binding.txtReverseFlip.setText(flipText(text));
    }
    // Maps each character to its upside-down counterpart, then reverses the result
    public String flipText(String text) {
        String normal_text = getResources().getString(R.string.normal_text);
        String fliped_text = getResources().getString(R.string.fliped_text);
        String flip = "";
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A character absent from normal_text gets -1 and passes through unchanged. A found
            // character is replaced by the one at the same index in fliped_text, so the two
            // resources must line up position by position.
            int pos = normal_text.indexOf(c);
            flip += (pos != -1) ? fliped_text.charAt(pos) : c;
        }
        return new StringBuilder(flip).reverse().toString();
    }

    /**
     * StringBuffer.reverse keeps surrogate pairs in order, so characters outside the Basic
     * Multilingual Plane come through reversal intact.
     */
    public String reverseText(String word) {
        StringBuffer reverse = new StringBuffer(word);
        reverse.reverse();
        return String.valueOf(reverse);
    }

    public final void loadBannerAd() {
        Utils.initAds(getActivity());
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.Admob_Banner));
        binding.adBanner.adContainerView.addView(adView);
        Utils.loadBannerAd(getActivity(), adView);
        updateAdVisibility();
    }

    public final void updateAdVisibility() {
        // Connectivity is checked only at call time; onResume calls this again, so the banner
        // container shows or hides each time the fragment comes back.
        if (Utils.isNetworkAvailable(getActivity()))
            binding.adBanner.adContainerView.setVisibility(View.VISIBLE);
        else
            binding.adBanner.adContainerView.setVisibility(View.GONE);
        // Repeats the empty-input fallback from the text watcher, so returning to the screen
        // rebuilds the previews from whatever the field holds.
        setPreviewText(binding.editText.getText().toString().isEmpty() ? "a b c d" : binding.editText.getText().toString());
    }
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after the first loadAd; after each close it requests the next
        // ad, so maybeShowInterstitial has one ready.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A new ad is requested only when none is loading or loaded, so repeated closes
                // don't stack requests.
                if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        });
    }
    // Shows the interstitial on every adInterval-th copy, once it has loaded
    public final void maybeShowInterstitial() {
        // The counter lives in AppConstants, not in this fragment, so its count carries across
        // instances. It advances even when no ad is ready, so a missed turn waits for the next
        // multiple. With adInterval 5, the ad shows on copies 5, 10 and 15.
        AppConstants.adCounter += 1;
        if (AppConstants.adCounter % AppConstants.adInterval == 0 && interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
