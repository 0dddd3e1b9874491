/*
 * Fills the output view with a user-chosen count of random items, each drawn from whichever source
 * button is checked, and lets the user clear or copy the result. onCreateView inflates the
 * binding, wires the buttons and adds a banner ad, and onResume shows or hides that banner again.
 * The binding is null between onDestroyView and the next onCreateView, so every method here must
 * only run while the view exists.
 */
package app.symbols.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.toast.ToastHelper;
import app.ui.binding.FragmentRandBinding;
import app.util.Utils;

import com.google.android.gms.ads.AdView;
import com.solnenor.cool_symbols.R;

/**
 * Puts the chosen number of random letters, ASCII characters, digits, emojis or text faces into
 * the output, optionally one per line, and lets the user copy the result.
 */
public class RandFragment extends Fragment {

    /**
     * Pool for the emoji choice; randomItem passes its length to Utils.randomInt, so entries can
     * be added or removed here alone.
     */
    public static final String[] emojis = {"😀", "😂", "😍", "😎", "🤔", "😴", "🥳", "👍", "🔥", "🎉", "❤", "⭐"};
    /**
     * Pool for the text-face choice, indexed the same way; the shrug's backslash is escaped so one
     * backslash shows.
     */
    public static final String[] faces = {"( ͡° ͜ʖ ͡°)", "¯\\_(ツ)_/¯", "(╯°□°)╯︵ ┻━┻", "ಠ_ಠ", "(◕‿◕)", "ʕ•ᴥ•ʔ", "(ノಠ益ಠ)ノ", "(づ｡◕‿‿◕｡)づ"};

    /**
     * Holds the view while it exists; set in onCreateView, cleared in onDestroyView.
     */
    public FragmentRandBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRandBinding.inflate(inflater, container, false);
        setupButtons();
        setupBanner();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so dropping the binding lets the old view hierarchy
        // be freed.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on each resume, so a banner hidden while offline comes back once the
        // network does, and the reverse.
        updateBannerVisibility();
    }

    public final void setupButtons() {
        // Defaults: one item per line, letters as the source.
        binding.nLine.setChecked(true);
        binding.alphabet.setChecked(true);
        binding.generate.setOnClickListener(v -> generate());
        // Clears both the count field and the output.
        binding.reset.setOnClickListener(v -> {
            binding.editText.setText("");
            binding.text.setText("");
        });
        // Copies the text already shown; nothing is generated again.
        binding.copy.setOnClickListener(v -> Utils.copyToClipboard(getContext(), binding.text.getText().toString()));
    }

    public final void setupBanner() {
        Utils.initAds(getActivity());
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.Admob_Banner));
        binding.adBanner.adContainerView.addView(adView);
        Utils.loadBannerAd(getActivity(), adView);
        // Sets the first visibility; later changes happen only in onResume.
        updateBannerVisibility();
    }

    public final void updateBannerVisibility() {
        binding.adBanner.adContainerView.setVisibility(Utils.isNetworkAvailable(getActivity()) ? View.VISIBLE : View.GONE);
    }

    public final void generate() {
        String count = binding.editText.getText().toString();
        if (count.isEmpty()) {
            // Nothing is generated and the old output stays.
            ToastHelper.makeToast(getContext(), getResources().getString(R.string.emptyNumber), Toast.LENGTH_LONG, 4);
            return;
        }
        boolean newLine = binding.nLine.isChecked();
        StringBuilder result = new StringBuilder();
        // As in Repeat, with the switch on every item ends in a line break.
        for (int i = 0; i < Integer.parseInt(count); i++) {
            // With count "3" and the switch on, the output looks like "a\nQ\nz\n"; a count of "0"
            // runs no pass and empties the output.
            result.append(randomItem()).append(newLine ? "\n" : "");
        }
        // Replaces any earlier output rather than adding to it.
        binding.text.setText(result.toString());
    }

    public final String randomItem() {
        // The first checked button in this order wins; letters have no test of their own and are
        // what is left when none of the four is checked.
        if (binding.ascii.isChecked()) {
            // Printable ASCII, '!' through '~'.
            return String.valueOf((char) Utils.randomInt(94, 33));
        } else if (binding.digits.isChecked()) {
            return String.valueOf(Utils.digits.charAt(Utils.randomInt(Utils.digits.length(), 0)));
        } else if (binding.emojis.isChecked()) {
            return emojis[Utils.randomInt(emojis.length, 0)];
        } else if (binding.faceEmoji.isChecked()) {
            return faces[Utils.randomInt(faces.length, 0)];
        }
        return String.valueOf(Utils.letters.charAt(Utils.randomInt(Utils.letters.length(), 0)));
    }
}
