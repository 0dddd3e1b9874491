/*
 * Runs the symbol picker screen: loads the symbol categories off the main thread, then fills a
 * tabbed ViewPager whose pages insert a tapped symbol into the edit field at the cursor and show a
 * tooltip on long press. The copy button puts the edit field's text on the clipboard and shows an
 * interstitial ad if one has loaded. A banner ad is visible only while the network is reported
 * available. The pager position is saved to preferences as it scrolls and restored when the list
 * is built. Each onCreateView starts a new load, which onDestroyView and onDetach cancel.
 */
package app.symbols;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.FragmentMainEmojiBinding;
import app.emoji.data.Emoji;
import app.emoji.data.EmojiCategory;
import app.emoji.data.EmojiLoader;
import app.util.PreferenceApp;
import app.util.TooltipHelper;
import app.util.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solnenor.cool_symbols.R;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * This Fragment is responsible for taking care of AsyncTaks for loading symbols, setting up adapter for symbols,
 * loading Ads and initializing fragments that would finally display the symbols.
 */
public class SymbolsPagerFragment extends Fragment implements ViewPager.OnPageChangeListener {

    public FragmentMainEmojiBinding binding;
    /**
     * Replaced by each onCreateView; cancelled in onDestroyView and onDetach.
     */
    public LoadSymbolsTask loadTask;
    /**
     * Stores the pager's last position between visits.
     */
    public PreferenceApp pageTracker;

    public InterstitialAd interstitialAd;

    public SymbolsPagerFragment() {
        // required default constructor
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainEmojiBinding.inflate(inflater,container, false);
        pageTracker =new PreferenceApp(getContext());
        // execute runs onPreExecute at once on this thread, and onPreExecute reads binding, so
        // binding has to be assigned first.
        loadTask = new LoadSymbolsTask(getContext());
        loadTask.execute();
        binding.copy.setOnClickListener(v -> {
            Utils.copyToClipboard(getContext(), binding.editText.getText().toString());
            showAd();
        });
        loadBannerAd();
        loadInterstitialAd();
        return binding.getRoot();
    }

    public final void showAd() {
        // When no ad has finished loading, the copy goes ahead without one.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running would hand its result to the view that is gone; the next view
        // starts its own load.
        loadTask.cancel(true);
        // Cleared so the destroyed view hierarchy is not held past the view's lifetime.
        binding =null;
    }

    /**
     * Non-static, so it reads the enclosing fragment's binding field at each callback.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadSymbolsTask extends AsyncTask<Void, Void, ArrayList<EmojiCategory>> {

        public final Context context;

        public LoadSymbolsTask(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        @Override
        public ArrayList<EmojiCategory> doInBackground(Void... params) {
            // Loading data via EmojiLoader
            try {
                return EmojiLoader.loadEmojiCategories(getContext());
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            // Reached after a read or parse failure; the empty list yields a pager with no pages
            // or tabs.
            return new ArrayList<>();
        }


        @Override
        public void onPreExecute() {
            // Show progress indicator while loading
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(ArrayList<EmojiCategory> emojiCategories) {
            // Hide progress indicator after loading has finished
            super.onPostExecute(emojiCategories);
            // AsyncTask calls onCancelled instead of this method once the task is cancelled, so
            // this runs after a completed load.
            binding.progressBar.setVisibility(View.GONE);

            if (!isCancelled()) {
                // Load symbols [UI]
                setupSymbolList(emojiCategories);
            }
        }
    }

    @Override
    public void onDetach() {
        // loadTask is null if onCreateView never ran for this fragment.
        if (loadTask != null)
            loadTask.cancel(true);
        super.onDetach();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fires many times per drag with the index of the leftmost visible page; the last call
        // after settling reports the shown page, so that index is what stays saved.
        pageTracker.setLastPosition(position);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    public final void setupSymbolList(ArrayList<EmojiCategory> symbolGroups) {
        // The callbacks read the binding field when they run, so they act on the current view.
        SymbolListener listener = new SymbolListener() {

            @Override
            public void onSymbolClick(Emoji symbol) {
                // Adding symbols immediately on click.

                String symbolChar = symbol.getSymbol();

                EditText editField = binding.editText;
                // With no cursor getSelectionStart gives -1, clamped to 0; with the cursor after
                // three characters the symbol goes in at index 3, and selected text is kept, not
                // replaced.
                int start = Math.max(0, editField.getSelectionStart());
                editField.getText().insert(start, symbolChar);
            }

            @Override
            public void onSymbolLongClick(View view, Emoji symbol) {
                TooltipHelper.showTooltip(view, symbol.getDescription());
            }
        };

        SymbolsPagerAdapter adapter = new SymbolsPagerAdapter(getChildFragmentManager(), symbolGroups, listener);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Retrieve the last saved position to hold the last position where a user finished back scrolling symbols within viewPager
        binding.viewPager.setCurrentItem(pageTracker.getLastPosition());
        // Registered after the jump above, so the restore itself is not written back through
        // onPageScrolled.
        binding.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Fill the banner frame within the view with an AddView.
     */

    public final void loadBannerAd() {
        AdView adView;
        Utils.initAds(getActivity());
        adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.Admob_Banner));

        // The banner frame's visibility follows network availability now, and again in onResume.
        binding.adBanner.adContainerView.addView(adView);
        Utils.loadBannerAd(getActivity(), adView);

        updateBannerVisibility();
    }

    public final void updateBannerVisibility() {
        // A banner without network is hidden entirely; onResume repeats the check when the user
        // returns.
        if (Utils.isNetworkAvailable(getActivity())) {
            binding.adBanner.adContainerView.setVisibility(View.VISIBLE);
        } else {
            binding.adBanner.adContainerView.setVisibility(View.GONE);
        }
    }

    public final void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a fresh ad after a close unless one is already loading or loaded, so
                // closing does not start a second request beside a pending one.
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
        updateBannerVisibility();
    }
}
