/*
 * Shows a text input together with a one-column list of 18 restyled copies of whatever is typed,
 * and a bottom-sheet picker of symbols loaded from a database by category whose taps insert into
 * that input; a banner ad and an interstitial ad are also set up. onCreateView inflates binding,
 * opens the symbol repository and wires the list, the sheet and the ads, in an order the later
 * steps depend on. Each text change runs buildArtVariants and hands the result through ArtTextTask
 * to a fresh list adapter, or falls back to a fixed sample string when the input is empty. binding
 * and sheetBehavior are shared by nearly every handler, so those handlers only work between
 * onCreateView and onDestroyView.
 */
package app.symbols.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.InterstitialListAdapter;
import app.ui.adapter.TextListAdapter;
import app.ui.binding.FragmentStylishBinding;
import app.database.SymbolDatabase;
import app.model.StyleHolder;
import app.util.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solnenor.cool_symbols.R;

import java.util.ArrayList;
import java.util.List;

public class SymbolsFragment extends Fragment {
    /**
     * Assigned in setupSymbolPanel and null before it runs. toggleBottomSheet, the input's tap
     * handler and the back-key handler in onResume all read it, so none of them may fire before
     * setupArtList has run.
     */
    public BottomSheetBehavior sheetBehavior;
    /**
     * Created in loadInterstitial. Its ad listener reads this field when an ad closes, not the
     * instance it was attached to, so a later loadInterstitial call also redirects the reload in
     * the old listener.
     */
    public InterstitialAd interstitialAd;
    /**
     * Null before onCreateView and again after onDestroyView. Every method here that touches the views
     * dereferences it.
     */
    public FragmentStylishBinding binding;
    /**
     * Replaced with a new adapter on every update, both by populateArtList and by
     * ArtTextTask.onPostExecute; nothing reuses the previous one.
     */
    public InterstitialListAdapter artAdapter;
    /**
     * Holds the most recent result of buildArtVariants, set by populateArtList and by the text
     * watcher before it starts an ArtTextTask.
     */
    public ArrayList<String> artList;
    /**
     * Created and given its database copy in initSymbolRepository; loadSymbols dereferences it, so
     * it must be set before any category is selected.
     */
    public SymbolDatabase symbolRepository;

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Takes the window token from whichever view currently has focus; when nothing is focused no
     * keyboard call is made. Called from the bottom-sheet callback when the sheet is dragged or
     * fully expanded.
     */
    public final void hideKeyboard() {
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) ((InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * Builds 18 styled strings from s, always in this fixed order, which becomes the row order in
     * the list. Each copy is one chain of String.replace calls, which swap every literal
     * occurrence, not a regex; code points no call matches pass through unchanged. Example: the
     * Latin input "ab" yields 18 copies of "ab", and an empty input yields 18 empty strings. A
     * null s throws NullPointerException at the first replace. In the first copy U+0636 is matched
     * twice as well, so one U+0636 becomes U+0636 U+0640 U+0640. The method reads no fields and
     * stores nothing.
     */
    public ArrayList<String> buildArtVariants(String s) {
        ArrayList<String> arrayList = new ArrayList<String>();
        // Within one copy the replace calls are chained, so each call also sees characters that
        // earlier calls inserted, and reordering them changes the output. Each letter keeps its
        // own base letter: U+062A becomes U+062A U+064F U+064B U+0640 and U+062B becomes U+062B
        // U+064F. U+064A is matched twice, so one U+064A in s ends up as U+064A U+0651 U+0651.
        arrayList.add(s
                .replace("\u0627", "\u0622").replace("\u064a", "\u064a\u0651")
                .replace("\u0643", "\u0643\u064e").replace("\u0628", "\u0628\u0651\u0640")
                .replace("\u062a", "\u062a\u064f\u064b\u0640").replace("\u062b", "\u062b\u064f")
                .replace("\u062c", "\u062c\u064e").replace("\u062d", "\u062d\u064b \u0640")
                .replace("\u062e", "\u062e\u064c \u0640").replace("\u0633", "\u0633\u064b\u0633\u064b\u0640")
                .replace("\u0634", "\u0634\u0651\u0640").replace("\u0635", "\u0635\u0650\u0640")
                .replace("\u0636", "\u0636\u0640").replace("\u0638", "\u0638\u064c\u0640")
                .replace("\u0639", "\u0639\u064e \u0640\u064b").replace("\u063a", "\u063a\u0651 \u0640")
                .replace("\u0636", "\u0636\u0640").replace("\u0644", "\u0644\u064e")
                .replace("\u0645", "\u0645\u0650\u0640").replace("\u0646", "\u0646\u064c")
                .replace("\u0647", "\u0647\u0650").replace("\u0648", "\u0648\u064f")
                .replace("\u064a", "\u064a\u0651"));
        // Second copy: most listed letters keep their base and gain U+0337, so one U+0628 becomes
        // the two units U+0628 U+0337. Some bases are swapped first: U+0627 to U+0675, U+0643 to
        // U+06AF, U+0647 to U+06C1, U+0648 to U+06C6. U+0636 is the exception and gains U+06D2
        // U+0640 with no U+0337. No inserted code point is matched by a later call in this chain.
        arrayList.add(s
                .replace("\u0627", "\u0675\u0337").replace("\u064a", "\u064a\u0337")
                .replace("\u0643", "\u06af\u0337").replace("\u0628", "\u0628\u0337")
                .replace("\u062a", "\u062a\u0337").replace("\u062b", "\u062b\u0337")
                .replace("\u062c", "\u062c\u0337").replace("\u062d", "\u062d\u0337")
                .replace("\u062e", "\u062e\u0337").replace("\u0633", "\u0633\u0337")
                .replace("\u0634", "\u0634\u064f\u0337").replace("\u0635", "\u0635\u0337")
                .replace("\u0636", "\u0636\u06d2\u0640").replace("\u0638", "\u0638\u064b\u0337")
                .replace("\u0637", "\u0637\u064f\u0337").replace("\u0639", "\u0639\u064d\u0337")
                .replace("\u063a", "\u063a\u0337").replace("\u0644", "\u0644\u0337")
                .replace("\u0645", "\u0645\u0337").replace("\u0646", "\u0646\u0337")
                .replace("\u0647", "\u06c1\u0337").replace("\u0648", "\u06c6\u0337")
                .replace("\u062f", "\u062f\u0650\u0337").replace("\u0630", "\u0630\u0337")
                .replace("\u0631", "\u0631\u0337").replace("\u0632", "\u0632\u0337")
                .replace("\u0642", "\u0642\u0337").replace("\u0641", "\u0641\u064e\u0337"));
        // Third copy: most letters gain U+06D2 U+0640 after a mark. U+0627 is replaced twice, but
        // the second call finds nothing because every U+0627 is already U+0622. U+064A is matched
        // twice, so one U+064A becomes U+064A U+0651 U+06D2 U+0640 U+0651 U+06D2 U+0640 U+0651.
        // U+0636 also grows twice, to U+0636 U+06D2 U+0640 U+06D2 U+0640.
        arrayList.add(s
                .replace("\u0627", "\u0622").replace("\u064a", "\u064a\u0651\u06d2\u0640\u0651")
                .replace("\u0643", "\u0643\u06d2\u0640").replace("\u0628", "\u0628\u0651\u06d2\u0640")
                .replace("\u0627", "\u0622").replace("\u062a", "\u062a\u064f\u06d2\u0640")
                .replace("\u062b", "\u062b\u064b\u06d2\u0640").replace("\u062c", "\u062c\u064e\u06d2\u0640")
                .replace("\u062d", "\u062d\u064b\u06d2\u0640").replace("\u062e", "\u062e\u064c\u06d2\u0640")
                .replace("\u0633", "\u0633\u064b\u06d2\u0640").replace("\u0634", "\u0634\u0651\u06d2\u0640")
                .replace("\u0635", "\u0635\u0650\u06d2\u0640").replace("\u0636", "\u0636\u06d2\u0640")
                .replace("\u0638", "\u0638\u064c\u06d2\u0640").replace("\u0639", "\u0639\u064e\u06d2\u0640")
                .replace("\u063a", "\u063a\u0651\u06d2\u0640").replace("\u0636", "\u0636\u06d2\u0640")
                .replace("\u0644", "\u0644\u064e").replace("\u0645", "\u0645\u0650\u06d2\u0640")
                .replace("\u0646", "\u0646\u064c\u06d2\u0640").replace("\u0647", "\u0647\u06d2\u0640\u0650")
                .replace("\u0648", "\u0648\u064f").replace("\u064a", "\u064a\u0651\u06d2\u0640"));
        // Fourth copy: each listed letter gains U+06C1, except U+0644, which gains U+064E, and
        // U+0648, which becomes U+0624 U+064F. Because U+0636 appears in two calls, one U+0636
        // ends as U+0636 U+06C1 U+06C1.
        arrayList.add(s
                .replace("\u0627", "\u0622").replace("\u064a", "\u064a\u06c1")
                .replace("\u0643", "\u0643\u06c1").replace("\u0628", "\u0628\u06c1")
                .replace("\u062a", "\u062a\u06c1").replace("\u062b", "\u062b\u06c1")
                .replace("\u062c", "\u062c\u06c1").replace("\u062d", "\u062d\u06c1")
                .replace("\u062e", "\u062e\u06c1").replace("\u0633", "\u0633\u06c1")
                .replace("\u0634", "\u0634\u06c1").replace("\u0635", "\u0635\u06c1")
                .replace("\u0636", "\u0636\u06c1").replace("\u0638", "\u0638\u06c1")
                .replace("\u0639", "\u0639\u06c1").replace("\u063a", "\u063a\u06c1")
                .replace("\u0636", "\u0636\u06c1").replace("\u0644", "\u0644\u064e")
                .replace("\u0645", "\u0645\u06c1").replace("\u0646", "\u0646\u06c1")
                .replace("\u0647", "\u0647\u06c1").replace("\u0648", "\u0624\u064f")
        );
        // Fifth copy: marks mostly follow the base, but U+0633 becomes U+0651 U+064E U+0633 with
        // the marks placed before it. U+0643 is swapped for U+06AB alone. U+0631 and U+0636 map to
        // themselves, so they come out unchanged. No letter is listed twice, so each one is
        // rewritten exactly once.
        arrayList.add(s
                .replace("\u0627", "\u0623\u0651").replace("\u0628", "\u0628\u0650")
                .replace("\u062a", "\u062a\u0651").replace("\u062b", "\u062b\u0651")
                .replace("\u062c", "\u062c\u0650").replace("\u062d", "\u062d\u064c")
                .replace("\u062e", "\u062e\u064e").replace("\u062f", "\u062f\u0650")
                .replace("\u0631", "\u0631").replace("\u0632", "\u0632\u0651\u0650")
                .replace("\u0633", "\u0651\u064e\u0633").replace("\u0634", "\u0634\u064d")
                .replace("\u0635", "\u0635\u064c").replace("\u0636", "\u0636")
                .replace("\u0637", "\u0637\u0651").replace("\u0638", "\u0638\u0651")
                .replace("\u0639", "\u0639\u064c").replace("\u063a", "\u063a\u064c")
                .replace("\u0641", "\u0641\u0651\u0650").replace("\u0642", "\u0642\u0650")
                .replace("\u0643", "\u06ab").replace("\u0644", "\u0644\u064e")
                .replace("\u0645", "\u0645\u064e").replace("\u0646", "\u0646\u0650")
                .replace("\u0647", "\u0647\u0650").replace("\u0648", "\u0648\u0650")
                .replace("\u064a", "\u064a\u0651\u0650").replace("\u0630", "\u0630\u0651")
                .replace("\u0629", "\u0629\u0651"));
        // Sixth copy: framed letters become base, U+0640, two U+07A2, then one to three U+0640,
        // depending on the letter. Example: U+0634 grows to seven units, U+0634 U+0640 U+07A2
        // U+07A2 U+0640 U+0640 U+0640. A few letters are swapped for one code point instead:
        // U+062F to U+0689, U+0648 to U+06C5, U+0630 to U+068F.
        arrayList.add(
                s
                        .replace("\u0627", "\u0622")
                        .replace("\u0628", "\u0628\u0640\u07a2\u07a2\u0640")
                        .replace("\u062a", "\u062a\u0640\u07a2\u07a2\u0640\u0640")
                        .replace("\u062b", "\u062b\u0640\u07a2\u07a2\u0640\u0640")
                        .replace("\u062c", "\u062c\u0640\u07a2\u07a2\u0640\u0640")
                        .replace("\u062d", "\u062d\u0640\u07a2\u07a2\u0640\u0640")
                        .replace("\u062e", "\u062e\u0640\u07a2\u07a2\u0640")
                        .replace("\u062f", "\u0689")
                        .replace("\u0631", "\u0631")
                        .replace("\u0632", "\u0692\u064d")
                        .replace("\u0633", "\u0633\u0640\u07a2\u07a2\u0640")
                        .replace("\u0634", "\u0634\u0640\u07a2\u07a2\u0640\u0640\u0640")
                        .replace("\u0635", "\u0635\u0640\u07a2\u07a2\u0640")
                        .replace("\u0636", "\u0636")
                        .replace("\u0637", "\u0637\u0640\u07a2\u07a2\u0640\u0640")
                        .replace("\u0638", "\u0638\u0640\u07a2\u07a2\u0640")
                        .replace("\u0639", "\u0639\u0640\u07a2\u07a2\u0640\u0640")
                        .replace("\u063a", "\u063a\u0640\u07a2\u07a2\u0640")
                        .replace("\u0641", "\u0641\u0640\u07a2\u07a2\u0640")
                        .replace("\u0642", "\u0642\u0640\u07a2\u07a2\u0640\u0640")
                        .replace("\u0643", "\u0643\u0640\u07a2\u07a2\u0640")
                        .replace("\u0644", "\u0644\u0640\u07a2\u07a2\u0640\u0640")
                        .replace("\u0645", "\u0645\u0640\u07a2\u07a2\u0640\u0640")
                        .replace("\u0646", "\u0646\u0640\u07a2\u07a2\u0640")
                        .replace("\u0647", "\u0647\u0640\u07a2\u07a2\u0640")
                        .replace("\u0648", "\u06c5")
                        .replace("\u064a", "\u064a\u0640\u07a2\u07a2\u0640")
                        .replace("\u0630", "\u068f")
                        .replace("\u0629", "\u0629\u0651")
        );
        // Seventh copy: the same frame with U+263B between single U+0640, so U+0628 becomes the
        // four units U+0628 U+0640 U+263B U+0640. U+062F, U+0631 and U+0636 stay unchanged, and
        // U+0632 becomes U+0692 U+064D U+0650.
        arrayList.add(
                s
                        .replace("\u0627", "\u0622")
                        .replace("\u0628", "\u0628\u0640\u263b\u0640")
                        .replace("\u062a", "\u062a\u0640\u263b\u0640")
                        .replace("\u062b", "\u062b\u0640\u263b\u0640")
                        .replace("\u062c", "\u062c\u0640\u263b\u0640")
                        .replace("\u062d", "\u062d\u0640\u263b\u0640")
                        .replace("\u062e", "\u062e\u0640\u263b\u0640")
                        .replace("\u062f", "\u062f")
                        .replace("\u0631", "\u0631")
                        .replace("\u0632", "\u0692\u064d\u0650")
                        .replace("\u0633", "\u0633\u0640\u263b\u0640")
                        .replace("\u0634", "\u0634\u0640\u263b\u0640")
                        .replace("\u0635", "\u0635\u0640\u263b\u0640")
                        .replace("\u0636", "\u0636")
                        .replace("\u0637", "\u0637\u0640\u263b\u0640")
                        .replace("\u0638", "\u0638\u0640\u263b\u0640")
                        .replace("\u0639", "\u0639\u0640\u263b\u0640")
                        .replace("\u063a", "\u063a\u0640\u263b\u0640")
                        .replace("\u0641", "\u0641\u0640\u263b\u0640")
                        .replace("\u0642", "\u0642\u0640\u263b\u0640")
                        .replace("\u0643", "\u0643\u0640\u263b\u0640")
                        .replace("\u0644", "\u0644\u0640\u263b\u0640")
                        .replace("\u0645", "\u0645\u0640\u263b\u0640")
                        .replace("\u0646", "\u0646\u0640\u263b\u0640")
                        .replace("\u0647", "\u0647\u0640\u263b\u0640")
                        .replace("\u0648", "\u06c5")
                        .replace("\u064a", "\u064a\u0640\u263b\u0640")
                        .replace("\u0630", "\u0630\u0651")
                        .replace("\u0629", "\u0629\u0651")
        );
        // Eighth copy: the same frame with an ASCII comma in the middle, so the output contains
        // commas wherever a framed letter occurred. The swaps for U+062F, U+0632, U+0648 and
        // U+0630 match those of the sixth copy.
        arrayList.add(
                s
                        .replace("\u0627", "\u0622")
                        .replace("\u0628", "\u0628\u0640,\u0640")
                        .replace("\u062a", "\u062a\u0640,\u0640")
                        .replace("\u062b", "\u062b\u0640,\u0640")
                        .replace("\u062c", "\u062c\u0640,\u0640")
                        .replace("\u062d", "\u062d\u0640,\u0640")
                        .replace("\u062e", "\u062e\u0640,\u0640")
                        .replace("\u062f", "\u0689")
                        .replace("\u0631", "\u0631")
                        .replace("\u0632", "\u0692\u064d")
                        .replace("\u0633", "\u0633\u0640,\u0640")
                        .replace("\u0634", "\u0634\u0640,\u0640")
                        .replace("\u0635", "\u0635\u0640,\u0640")
                        .replace("\u0636", "\u0636")
                        .replace("\u0637", "\u0637\u0640,\u0640")
                        .replace("\u0638", "\u0638\u0640,\u0640")
                        .replace("\u0639", "\u0639\u0640,\u0640")
                        .replace("\u063a", "\u063a\u0640,\u0640")
                        .replace("\u0641", "\u0641\u0640,\u0640")
                        .replace("\u0642", "\u0642\u0640,\u0640")
                        .replace("\u0643", "\u0643\u0640,\u0640")
                        .replace("\u0644", "\u0644\u0640,\u0640")
                        .replace("\u0645", "\u0645\u0640,\u0640")
                        .replace("\u0646", "\u0646\u0640,\u0640")
                        .replace("\u0647", "\u0647\u0640,\u0640")
                        .replace("\u0648", "\u06c5")
                        .replace("\u064a", "\u064a\u0640,\u0640")
                        .replace("\u0630", "\u068f")
                        .replace("\u0629", "\u0629\u0651")
        );
        // Ninth copy: adds one mark to most letters or swaps the base, for example U+0643 to
        // U+06AF, U+0647 to U+06C1 and U+0648 to U+06C6. It is the first copy that also maps
        // U+0649, turning it into U+FBAF. That call comes last, and no earlier call inserts
        // U+0649, so only U+0649 from s is changed.
        arrayList.add(
                s
                        .replace("\u0627", "\u0622")
                        .replace("\u0628", "\u0628\u0652")
                        .replace("\u062a", "\u062a\u064c")
                        .replace("\u062b", "\u062b\u0652")
                        .replace("\u062c", "\u062c\u064d")
                        .replace("\u062d", "\u062d\u064d")
                        .replace("\u062e", "\u062e\u0640")
                        .replace("\u062f", "\u062f\u0650")
                        .replace("\u0631", "\u0631")
                        .replace("\u0632", "\u0692\u064d")
                        .replace("\u0633", "\u0633")
                        .replace("\u0634", "\u0634\u064f")
                        .replace("\u0635", "\u0635\u064d")
                        .replace("\u0636", "\u0636")
                        .replace("\u0637", "\u0637\u064f")
                        .replace("\u0638", "\u0638\u064b")
                        .replace("\u0639", "\u0639")
                        .replace("\u063a", "\u063a")
                        .replace("\u0641", "\u0641\u064e")
                        .replace("\u0642", "\u0642")
                        .replace("\u0643", "\u06af")
                        .replace("\u0644", "\u0644\u064f")
                        .replace("\u0645", "\u0645")
                        .replace("\u0646", "\u0646\u0652")
                        .replace("\u0647", "\u06c1")
                        .replace("\u0648", "\u06c6")
                        .replace("\u064a", "\u064a\u064e")
                        .replace("\u0630", "\u068f")
                        .replace("\u0629", "\u0629\u0651")
                        .replace("\u0649", "\ufbaf")
        );
        // Tenth copy: many letters are swapped for a single different code point, such as U+0628
        // to U+067B, U+062D to U+FB78 and U+0632 to U+FEB0, so these letters keep a length of one
        // unit. The remaining letters keep their base and gain one mark.
        arrayList.add(
                s
                        .replace("\u0627", "\u0622")
                        .replace("\u0628", "\u067b")
                        .replace("\u062a", "\u067a")
                        .replace("\u062b", "\u067d")
                        .replace("\u062c", "\u0684")
                        .replace("\u062d", "\ufb78")
                        .replace("\u062e", "\u0681")
                        .replace("\u062f", "\u068a")
                        .replace("\u0631", "\u0631")
                        .replace("\u0632", "\ufeb0")
                        .replace("\u0633", "\u069b")
                        .replace("\u0634", "\u0634\u064f")
                        .replace("\u0635", "\u0635\u064b")
                        .replace("\u0636", "\u0636")
                        .replace("\u0637", "\u0637\u064f")
                        .replace("\u0638", "\u0638\u064b")
                        .replace("\u0639", "\u0639\u064c")
                        .replace("\u063a", "\u063a\u064d")
                        .replace("\u0641", "\u0641\u064f")
                        .replace("\u0642", "\u0642\u064c")
                        .replace("\u0643", "\u06aa")
                        .replace("\u0644", "\u0644\u064f")
                        .replace("\u0645", "\u0645\u0652")
                        .replace("\u0646", "\u0646\u0652")
                        .replace("\u0647", "\u06c1")
                        .replace("\u0648", "\u0648\u064f")
                        .replace("\u064a", "\u064a\u064f")
                        .replace("\u0630", "\u068f")
                        .replace("\u0629", "\u0629\u0651")
                        .replace("\u0649", "\ufbaf")
        );
        // Eleventh copy: one mark per letter, with U+0640 added after it for about half of them.
        // For example, U+062A becomes U+062A U+064C U+0640, while U+0628 becomes U+0628 U+064B.
        // U+064A maps to itself here.
        arrayList.add(
                s
                        .replace("\u0627", "\u0622")
                        .replace("\u0628", "\u0628\u064b")
                        .replace("\u062a", "\u062a\u064c\u0640")
                        .replace("\u062b", "\u062b\u064b\u0640")
                        .replace("\u062c", "\u062c\u0651\u0640")
                        .replace("\u062d", "\u062d\u064b")
                        .replace("\u062e", "\u062e\u0650\u0640")
                        .replace("\u062f", "\u062f\u064d")
                        .replace("\u0631", "\u0631")
                        .replace("\u0632", "\ufeb0")
                        .replace("\u0633", "\u0633\u0650\u0640")
                        .replace("\u0634", "\u0634\u064f\u0640")
                        .replace("\u0635", "\u0635\u0651\u0640")
                        .replace("\u0636", "\u0636\u064b\u0640")
                        .replace("\u0637", "\u0637\u0650")
                        .replace("\u0638", "\u0638\u064f")
                        .replace("\u0639", "\u0639\u064c")
                        .replace("\u063a", "\u063a\u064f")
                        .replace("\u0641", "\u0641\u064f\u0640")
                        .replace("\u0642", "\u0642\u064f")
                        .replace("\u0643", "\u06a9\u0652")
                        .replace("\u0644", "\u0644\u064e")
                        .replace("\u0645", "\u0645\u064b")
                        .replace("\u0646", "\u0646\u0650")
                        .replace("\u0647", "\u0647\u0651\u0640")
                        .replace("\u0648", "\u0648\u064c")
                        .replace("\u064a", "\u064a")
                        .replace("\u0630", "\u0630\u0650")
                        .replace("\u0629", "\u0629\u0651")
                        .replace("\u0649", "\ufbaf")
        );
        // Twelfth copy: several replacements contain an ASCII space, for example U+062C to U+062C
        // U+064E, a space, then U+0640, so the output gains spaces. U+0633 becomes U+0633 U+064B
        // U+0633 U+064B U+0640. No later call in this chain matches U+0633, so the U+0633 it
        // inserts is not rewritten again.
        arrayList.add(
                s
                        .replace("\u0627", "\u0622")
                        .replace("\u0628", "\u0628\u0651\u0640")
                        .replace("\u062a", "\u062a\u064f")
                        .replace("\u062b", "\u062b\u064b\u0640")
                        .replace("\u062c", "\u062c\u064e \u0640")
                        .replace("\u062d", "\u062d\u064b \u0640")
                        .replace("\u062e", "\u062e\u064c \u0640")
                        .replace("\u062f", "\u062f\u064f")
                        .replace("\u0631", "\u0631")
                        .replace("\u0632", "\u0632\u064e")
                        .replace("\u0633", "\u0633\u064b\u0633\u064b\u0640")
                        .replace("\u0634", "\u0634\u0651\u0640")
                        .replace("\u0635", "\u0635\u0650\u0640")
                        .replace("\u0636", "\u0636\u064b\u0640")
                        .replace("\u0637", "\u0637\u064c")
                        .replace("\u0638", "\u0638\u064c\u0640")
                        .replace("\u0639", "\u0639\u064e \u0640")
                        .replace("\u063a", "\u063a\u0651 \u0640")
                        .replace("\u0641", "\u0641\u064f")
                        .replace("\u0642", "\u0642\u064e")
                        .replace("\u0643", "\u0643")
                        .replace("\u0644", "\u0644\u064e")
                        .replace("\u0645", "\u0645\u0650")
                        .replace("\u0646", "\u0646\u0650")
                        .replace("\u0647", "\u0647\u0650")
                        .replace("\u0648", "\u0648\u0650")
                        .replace("\u064a", "\u064a\u0651")
                        .replace("\u0630", "\u0630\u0650")
                        .replace("\u0629", "\u0629\u0651")
                        .replace("\u0649", "\ufbaf")
        );
        // Thirteenth copy: close to the ninth, but U+0631 gains U+064D, U+0632 becomes U+0632
        // U+064E, U+0639 gains U+064D, and U+0645, U+0647 and U+0630 keep their base and gain
        // U+0650. In the ninth copy those letters are left unchanged or swapped for U+0692, U+06C1
        // and U+068F.
        arrayList.add(
                s
                        .replace("\u0627", "\u0622")
                        .replace("\u0628", "\u0628\u0652")
                        .replace("\u062a", "\u062a\u064c")
                        .replace("\u062b", "\u062b\u0652")
                        .replace("\u062c", "\u062c\u064d")
                        .replace("\u062d", "\u062d\u064d")
                        .replace("\u062e", "\u062e\u0640")
                        .replace("\u062f", "\u062f\u0650")
                        .replace("\u0631", "\u0631\u064d")
                        .replace("\u0632", "\u0632\u064e")
                        .replace("\u0633", "\u0633")
                        .replace("\u0634", "\u0634\u064f")
                        .replace("\u0635", "\u0635\u064d")
                        .replace("\u0636", "\u0636")
                        .replace("\u0637", "\u0637\u064f")
                        .replace("\u0638", "\u0638\u064b")
                        .replace("\u0639", "\u0639\u064d")
                        .replace("\u063a", "\u063a")
                        .replace("\u0641", "\u0641\u064e")
                        .replace("\u0642", "\u0642")
                        .replace("\u0643", "\u06af")
                        .replace("\u0644", "\u0644\u064f")
                        .replace("\u0645", "\u0645\u0650")
                        .replace("\u0646", "\u0646\u0652")
                        .replace("\u0647", "\u0647\u0650")
                        .replace("\u0648", "\u06c6")
                        .replace("\u064a", "\u064a\u064e")
                        .replace("\u0630", "\u0630\u0650")
                        .replace("\u0629", "\u0629\u0651")
                        .replace("\u0649", "\ufbaf")
        );

        // Fourteenth copy: the four-unit frame with U+2665 in the middle for most letters. The
        // exceptions take a single mark: U+0644 gains U+064E, U+0647 gains U+0651 and U+0648 gains
        // U+064C, while U+062F, U+0632 and U+0630 also take one mark each.
        arrayList.add(
                s
                        .replace("\u0627", "\u0622")
                        .replace("\u0628", "\u0628\u0640\u2665\u0640")
                        .replace("\u062a", "\u062a\u0640\u2665\u0640")
                        .replace("\u062b", "\u062b\u0640\u2665\u0640")
                        .replace("\u062c", "\u062c\u0640\u2665\u0640")
                        .replace("\u062d", "\u062d\u0640\u2665\u0640")
                        .replace("\u062e", "\u062e\u0640\u2665\u0640")
                        .replace("\u062f", "\u062f\u064d")
                        .replace("\u0631", "\u0631")
                        .replace("\u0632", "\u0632\u064d")
                        .replace("\u0633", "\u0633\u0640\u2665\u0640")
                        .replace("\u0634", "\u0634\u0640\u2665\u0640")
                        .replace("\u0635", "\u0635\u0640\u2665\u0640")
                        .replace("\u0636", "\u0636\u0640\u2665\u0640")
                        .replace("\u0637", "\u0637\u0640\u2665\u0640")
                        .replace("\u0638", "\u0638\u0640\u2665\u0640")
                        .replace("\u0639", "\u0639\u0640\u2665\u0640")
                        .replace("\u063a", "\u063a\u0640\u2665\u0640")
                        .replace("\u0641", "\u0641\u0640\u2665\u0640")
                        .replace("\u0642", "\u0642\u0640\u2665\u0640")
                        .replace("\u0643", "\u0643\u0640\u2665\u0640")
                        .replace("\u0644", "\u0644\u064e")
                        .replace("\u0645", "\u0645\u0640\u2665\u0640")
                        .replace("\u0646", "\u0646\u0640\u2665\u0640")
                        .replace("\u0647", "\u0647\u0651")
                        .replace("\u0648", "\u0648\u064c")
                        .replace("\u064a", "\u064a\u0640\u2665\u0640")
                        .replace("\u0630", "\u0630\u0650")
                        .replace("\u0629", "\u0629\u0651")
                        .replace("\u0649", "\ufbaf")
        );
        // Fifteenth copy: the same marks as the eleventh copy with no added U+0640. It differs in
        // a few letters: U+0636 stays unchanged and U+064A gains U+064E instead of staying as it
        // is.
        arrayList.add(
                s
                        .replace("\u0627", "\u0622")
                        .replace("\u0628", "\u0628\u064b")
                        .replace("\u062a", "\u062a\u064c")
                        .replace("\u062b", "\u062b\u064b")
                        .replace("\u062c", "\u062c\u0651")
                        .replace("\u062d", "\u062d\u064b")
                        .replace("\u062e", "\u062e\u0650")
                        .replace("\u062f", "\u062f\u064d")
                        .replace("\u0631", "\u0631")
                        .replace("\u0632", "\u0632\u064d")
                        .replace("\u0633", "\u0633\u0650")
                        .replace("\u0634", "\u0634\u064f")
                        .replace("\u0635", "\u0635\u0651")
                        .replace("\u0636", "\u0636")
                        .replace("\u0637", "\u0637\u0650")
                        .replace("\u0638", "\u0638\u064f")
                        .replace("\u0639", "\u0639\u064c")
                        .replace("\u063a", "\u063a\u064f")
                        .replace("\u0641", "\u0641\u064f")
                        .replace("\u0642", "\u0642\u064f")
                        .replace("\u0643", "\u06a9\u0652")
                        .replace("\u0644", "\u0644\u064e")
                        .replace("\u0645", "\u0645\u064b")
                        .replace("\u0646", "\u0646\u0650")
                        .replace("\u0647", "\u0647\u0651")
                        .replace("\u0648", "\u0648\u064c")
                        .replace("\u064a", "\u064a\u064e")
                        .replace("\u0630", "\u0630\u0650")
                        .replace("\u0629", "\u0629\u0651")
                        .replace("\u0649", "\ufbaf")
        );
        // Sixteenth copy: U+0627 becomes U+0671, and most letters gain a mark followed by U+06D2
        // U+0640. U+0628 additionally gains a space and another U+0640, so its output contains a
        // space.
        arrayList.add(
                s
                        .replace("\u0627", "\u0671")
                        .replace("\u0628", "\u0628\u0651\u06d2\u0640 \u0640")
                        .replace("\u062a", "\u062a\u064f\u06d2\u0640")
                        .replace("\u062b", "\u062b\u064b\u06d2\u0640")
                        .replace("\u062c", "\u062c\u064e\u06d2\u0640")
                        .replace("\u062d", "\u062d\u064b\u06d2\u0640")
                        .replace("\u062e", "\u062e\u064c\u06d2\u0640")
                        .replace("\u062f", "\u062f\u064f")
                        .replace("\u0631", "\u0631")
                        .replace("\u0632", "\u0632\u064d")
                        .replace("\u0633", "\u0633\u064b\u06d2\u0640")
                        .replace("\u0634", "\u0634\u0651\u06d2\u0640")
                        .replace("\u0635", "\u0635\u0650\u06d2\u0640")
                        .replace("\u0636", "\u0636")
                        .replace("\u0637", "\u0637\u064c\u06d2\u0640")
                        .replace("\u0638", "\u0638\u064c\u06d2\u0640")
                        .replace("\u0639", "\u0639\u064e\u06d2\u0640")
                        .replace("\u063a", "\u063a\u0651\u06d2\u0640")
                        .replace("\u0641", "\u0641\u064f\u06d2\u0640")
                        .replace("\u0642", "\u0642\u064e\u06d2\u0640")
                        .replace("\u0643", "\u0643\u06d2\u0640")
                        .replace("\u0644", "\u0644\u064e")
                        .replace("\u0645", "\u0645\u0650\u06d2\u0640")
                        .replace("\u0646", "\u0646\u064c\u06d2\u0640")
                        .replace("\u0647", "\u0647\u06d2\u0640\u0650")
                        .replace("\u0648", "\u0648\u064c")
                        .replace("\u064a", "\u064a\u0651\u06d2\u0640")
                        .replace("\u0630", "\u0630\u064c")
                        .replace("\u0629", "\u0629\u0651")
                        .replace("\u0649", "\ufbaf")
        );
        // Seventeenth copy: the frame is U+064F, U+0640, U+2018, U+0640, U+064F. U+062B also gets
        // a U+064F before it, and U+0642 gets a leading space. U+0647 places U+0640 before its
        // first U+064F, unlike the other framed letters.
        arrayList.add(
                s
                        .replace("\u0627", "\u0671")
                        .replace("\u0628", "\u0628\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u062a", "\u062a\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u062b", "\u064f\u062b\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u062c", "\u062c\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u062d", "\u062d\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u062e", "\u062e\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u062f", "\u0689")
                        .replace("\u0631", "\u0631")
                        .replace("\u0632", "\u0632\u064d")
                        .replace("\u0633", "\u0633\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0634", "\u0634\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0635", "\u0635\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0636", "\u0636")
                        .replace("\u0637", "\u0637\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0638", "\u0638\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0639", "\u0639\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u063a", "\u063a\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0641", "\u0641\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0642", " \u0642\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0643", "\u0643\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0644", "\u0644\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0645", "\u0645\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0646", "\u0646\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0647", "\u0647\u0640\u064f\u2018\u0640\u064f")
                        .replace("\u0648", "\u0648\u064c")
                        .replace("\u064a", "\u064a\u064f\u0640\u2018\u0640\u064f")
                        .replace("\u0630", "\u068f")
                        .replace("\u0629", "\u0629\u0651")
                        .replace("\u0649", "\ufbaf")
        );
        // Eighteenth copy: mostly single-code-point swaps, such as U+0628 to U+067B and U+064A to
        // U+FBB1. U+062D instead gets a U+0640 placed before it, U+0637, U+0639 and U+0645 keep
        // their base with added marks, and U+0636 is unchanged.
        arrayList.add(
                s
                        .replace("\u0627", "\u0671")
                        .replace("\u0628", "\u067b")
                        .replace("\u062a", "\u067c")
                        .replace("\u062b", "\u067f")
                        .replace("\u062c", "\ufb73")
                        .replace("\u062d", "\u0640\u062d")
                        .replace("\u062e", "\u0685")
                        .replace("\u062f", "\u068d")
                        .replace("\u0631", "\u0696")
                        .replace("\u0632", "\u0692")
                        .replace("\u0633", "\u069b")
                        .replace("\u0634", "\u069c")
                        .replace("\u0635", "\u069d")
                        .replace("\u0636", "\u0636")
                        .replace("\u0637", "\u0637\u064f\u0640")
                        .replace("\u0638", "\u069f")
                        .replace("\u0639", "\u0639\u064f")
                        .replace("\u063a", "\u06a0")
                        .replace("\u0641", "\u06a3")
                        .replace("\u0642", "\u06a6")
                        .replace("\u0643", "\u06b2")
                        .replace("\u0644", "\u06b7")
                        .replace("\u0645", "\u0645\u064f")
                        .replace("\u0646", "\u06b9")
                        .replace("\u0647", "\ufba7")
                        .replace("\u0648", "\u0648\u064c")
                        .replace("\u064a", "\ufbb1")
                        .replace("\u0630", "\u068f")
                        .replace("\u0629", "\u0629\u0651")
                        .replace("\u0649", "\ufbaf")
        );

        // Returns a new list the caller owns; callers store it in artList or pass it straight to
        // an adapter.
        return arrayList;
    }

    public final void populateArtList(String s) {
        // Replaces artList with a new list, then creates a new adapter around it. Called with the
        // fixed sample string at setup and whenever the input becomes empty.
        artList = buildArtVariants(s);
        // Requires binding to be non-null, so this must run between onCreateView and onDestroyView.
        artAdapter = new InterstitialListAdapter(getContext(), R.layout.item_art, artList);
        binding.recyclerView.setAdapter(artAdapter);
    }

    /**
     * Fills the 5-column symbol grid with the rows that symbolRepository returns for the given category.
     * The index is passed through unchanged, so the radio button numbering has to match the
     * repository's category keys. symbolRepository must already be set and its database copied
     * before this runs.
     */
    public void loadSymbols(int category) {
        List<StyleHolder> symbols = symbolRepository.getSymbols(category);
        TextListAdapter textListAdapter = new TextListAdapter(getContext(),R.layout.item_symbols,symbols);
        binding.sheetSymbols.recyclerView.setAdapter(textListAdapter);
        textListAdapter.setListener(new TextListAdapter.TextClickListener() {
            @Override
            public void onItemClick(View view, StyleHolder styleHolder, int pos) {

                // Inserts at the selection start without removing any selected text, so a tapped
                // symbol goes where the cursor is, not at the end. The label comes from the tapped
                // StyleHolder row.
                int start = binding.editText.getSelectionStart();
                String symbolLabel = styleHolder.getLabel();
                binding.editText.getText().insert(start, symbolLabel);
            }
        });
    }

    /**
     * Must run before setupArtList, because setupSymbolPanel calls selectCategory(1), which loads
     * symbols through this repository. The database copy is made here so that the first query can
     * find it.
     */
    public final void initSymbolRepository() {
        symbolRepository = new SymbolDatabase(getContext());
        symbolRepository.copyDatabaseIfMissing();
    }

    public void toggleBottomSheet(){
        // Only STATE_EXPANDED leads to collapse. Every other value, including collapsed, dragging
        // or settling, sets the state to expanded.
        sheetBehavior.setState(sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
    }
    public void selectCategory(int index){
        // Category N is the view rN.
        switch (index){
            case 1:
                binding.sheetSymbols.r1.setChecked(true);
                break;
            case 2:
                binding.sheetSymbols.r2.setChecked(true);
                break;
            case 3:
                binding.sheetSymbols.r3.setChecked(true);
                break;
            case 4:
                binding.sheetSymbols.r4.setChecked(true);
                break;
            case 5:
                binding.sheetSymbols.r5.setChecked(true);
                break;
            case 6:
                binding.sheetSymbols.r6.setChecked(true);
                break;
            case 7:
                binding.sheetSymbols.r7.setChecked(true);
                break;
            case 8:
                binding.sheetSymbols.r8.setChecked(true);
                break;
            case 9:
                binding.sheetSymbols.r9.setChecked(true);
                break;
            case 10:
                binding.sheetSymbols.r10.setChecked(true);
                break;
            case 11:
                binding.sheetSymbols.r11.setChecked(true);
                break;
            case 12:
                binding.sheetSymbols.r12.setChecked(true);
                break;
            case 13:
                binding.sheetSymbols.r13.setChecked(true);
                break;
            default:
                return;
        }
        // Reached only for 1 to 13, after the matching button is checked, so the checked button
        // and the loaded grid agree.
        loadSymbols(index);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
         // Every later step in this method reads binding, so it has to be inflated first.
         // attachToParent is false, and the root is returned for the fragment to attach.
         binding = FragmentStylishBinding.inflate(inflater, container, false);

        // Order matters: the repository must exist before setupArtList reaches loadSymbols through
        // setupSymbolPanel, and binding must exist before any of these calls.
        initSymbolRepository();
        setupArtList();
        setupAds();
        loadInterstitial();
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the view hierarchy is not held after it is torn down;
        // ArtTextTask.onPostExecute checks for this null.
        binding = null;
    }

    public final void setupArtList() {
        // A grid with one column, so the styled copies show as a plain vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The later setHasFixedSize call wins, so the list is treated as variable-size.
        binding.recyclerView.setHasFixedSize(false);
        // Fills the list with the variants of the fixed sample string before any text is typed.
        populateArtList("تجربة");
        // Sets up sheetBehavior, which the click listeners below rely on.
        setupSymbolPanel();
        binding.symbols.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleBottomSheet();
            }
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole current text, not the changed range. When it is empty, the list
                // returns to the sample variants, so it never shows 18 empty rows.
                if (binding.editText.getText().toString().isEmpty()) {
                    populateArtList("تجربة");
                } else {
                    // The variants are built here on the main thread; the task only delivers this
                    // same list to onPostExecute. execute() queues tasks serially, so results from
                    // fast typing are applied in keystroke order and the last one wins.
                    artList = buildArtVariants("" + binding.editText.getText());
                    new ArtTextTask().execute(artList);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the input always collapses the sheet, even if it is already collapsed.
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });


    }

    public final void setupAds() {
        Utils.initAds(getActivity());
        // The banner is added to its container before it is loaded. Its visibility is then set
        // from network state, which can hide the container.
        AdView banner = new AdView(getActivity());
        banner.setAdUnitId(getString(R.string.Admob_Banner));
        binding.adBanner.adContainerView.addView(banner);
        Utils.loadBannerAd(getActivity(), banner);
        updateBannerVisibility();
    }

    /**
     * Wires the bottom sheet, the 5-column symbol grid, the 13 category buttons and the delete and
     * clear buttons. sheetBehavior is assigned here and used by toggleBottomSheet, the input's tap
     * handler and the back-key handler in onResume.
     */
    public final void setupSymbolPanel() {
        sheetBehavior = BottomSheetBehavior.from(binding.sheetSymbols.rootView);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float v) {
            }
            @Override
            public void onStateChanged(View view, int newState) {
                // The keyboard is hidden as soon as a drag starts or the sheet is fully open;
                // settling, collapsed and hidden states leave it as it is.
                if (newState  == BottomSheetBehavior.STATE_DRAGGING ||  newState  == BottomSheetBehavior.STATE_EXPANDED)
                {
                    hideKeyboard();
                }
            }
        });

        // Five symbols per row. Nested scrolling is enabled here, unlike the styled list, so the
        // grid scrolls inside the sheet.
        binding.sheetSymbols.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.sheetSymbols.recyclerView.setHasFixedSize(true);
        binding.sheetSymbols.recyclerView.setNestedScrollingEnabled(true);
        // Checks r1 and loads category 1 before any listener is attached, so the sheet opens with
        // content.
        selectCategory(1);
        binding.sheetSymbols.r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(1);
            }
        });
        binding.sheetSymbols.r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(2);
            }
        });
        binding.sheetSymbols.r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(3);
            }
        });
        binding.sheetSymbols.r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(4);
            }
        });
        binding.sheetSymbols.r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(5);
            }
        });
        binding.sheetSymbols.r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(6);
            }
        });
        binding.sheetSymbols.r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(7);
            }
        });
        binding.sheetSymbols.r8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(8);
            }
        });
        binding.sheetSymbols.r9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(9);
            }
        });
        binding.sheetSymbols.r10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(10);
            }
        });
        binding.sheetSymbols.r11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(11);
            }
        });
        binding.sheetSymbols.r12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(12);
            }
        });
        binding.sheetSymbols.r13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCategory(13);
            }
        });
        binding.sheetSymbols.backDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always removes the last character of the whole text, whatever the cursor
                // position; an empty text is left alone.
                int length = binding.editText.getText().length();
                if (length > 0)
                binding.editText.getText().delete(length-1, length);
            }
        });

        binding.sheetSymbols.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all text. The text watcher then sees an empty input and restores the
                // sample variants.
                if (binding.editText.getText().length() > 0)
                binding.editText.getText().clear();
            }
        });


    }

    /**
     * Evaluated once at setup and again in onResume, so the banner reappears or hides when the network
     * state has changed since then. Requires binding to be non-null.
     */
    public final void updateBannerVisibility() {
     binding.adBanner.adContainerView.setVisibility(Utils.isNetworkAvailable(getActivity()) ? View.VISIBLE : View.GONE);
    }

    public final void loadInterstitial() {
        // Loaded as soon as it is created; the listener is attached after loadAd.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class ArtTextTask extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {
        @Override
        public ArrayList<String> doInBackground(ArrayList<String>... lists) {
            // Returns the first list unchanged; no other work happens on the background thread.
            return lists[0];
        }

        @Override
        public void onPostExecute(ArrayList<String> arrayList) {
            super.onPostExecute(arrayList);
            // Runs on the main thread; a result that arrives after the view is destroyed is
            // dropped. A new adapter is created for each result, replacing the one
            // populateArtList set.
            if (binding == null) return;
            artAdapter = new InterstitialListAdapter(getContext(), R.layout.item_art, arrayList);
            binding.recyclerView.setAdapter(artAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning false lets the back key continue after focus is cleared, so the root view's
        // handler can still act on it. Each resume replaces the listener set last time.
        binding.editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    binding.editText.clearFocus();
                }
                return false;
            }
        });
        // The view returned by getView() is made focusable in touch mode and given focus, so that its
        // key listener below receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of a key is handled; the press returns false so it passes on
                // and is not counted twice.
                if (event.getAction() != KeyEvent.ACTION_UP) return false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // With the sheet's value at STATE_EXPANDED, back collapses it. For any other
                    // value, finish() is called on getActivity().
                    if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        getActivity().finish();
                    } else {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    // Back is always consumed here, whether it collapses the sheet or finishes the
                    // activity.
                    return true;
                }
                return false;
            }
        });
        // Rechecks network state on each resume, so a banner hidden while offline can reappear.
        updateBannerVisibility();
    }
}
