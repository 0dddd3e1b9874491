/*
 * Binds the text repeat screen: an included ad banner, text and count inputs, a repeat button, a
 * line switch, a copy button and a scrolling output text view. inflate builds the tree from
 * fragment_text_repeat and hands it to bind, which checks each view in nested order and stores
 * them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solnenor.cool_symbols.R;

public final class TextRepeatBinding {
    /**
     * A nested binding rather than a plain view, so callers reach the banner's container as
     * adBanner.adContainerView.
     */
    public final AdBannerBinding adBanner;
    public final FloatingActionButton copyButton;
    public final EditText countInput;
    public final Button repeatButton;
    public final TextInputEditText textInput;
    public final SwitchCompat nLineSwitch;
    public final NestedScrollView scrollView;
    public final TextView textView;
    public final FrameLayout rootView;

    public TextRepeatBinding(FrameLayout rootView, AdBannerBinding adBanner, FloatingActionButton copyButton, EditText countInput, Button repeatButton, TextInputEditText textInput, SwitchCompat nLineSwitch, NestedScrollView scrollView, TextView textView) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.copyButton = copyButton;
        this.countInput = countInput;
        this.repeatButton = repeatButton;
        this.textInput = textInput;
        this.nLineSwitch = nLineSwitch;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks each required view in turn. id always holds the ID being looked up, so the exception
     * names the first one missing. The root must be a FrameLayout, or the cast at the end throws
     * ClassCastException.
     */
    public static TextRepeatBinding bind(View rootView) {
        int id = R.id.AdBanner;
        View adBannerView = rootView.findViewById(R.id.AdBanner);
        if (adBannerView != null) {
            // The nested bind runs before the other views are checked. If the included layout
            // lacks its container, AdBannerBinding throws its own NullPointerException naming
            // adContainerView, and id here never gets past AdBanner.
            AdBannerBinding adBanner = AdBannerBinding.bind(adBannerView);
            id = R.id.Copy;
            FloatingActionButton copyButton = rootView.findViewById(R.id.Copy);
            if (copyButton != null) {
                id = R.id.Count;
                EditText countInput = rootView.findViewById(R.id.Count);
                if (countInput != null) {
                    id = R.id.Repeat;
                    Button repeatButton = rootView.findViewById(R.id.Repeat);
                    if (repeatButton != null) {
                        id = R.id.editText;
                        // textInput comes from the editText ID. findViewById returns the declared
                        // type through an unchecked cast, so the view in the layout must be a
                        // TextInputEditText or this assignment throws ClassCastException.
                        TextInputEditText textInput = rootView.findViewById(R.id.editText);
                        if (textInput != null) {
                            id = R.id.nLine;
                            SwitchCompat nLineSwitch = rootView.findViewById(R.id.nLine);
                            if (nLineSwitch != null) {
                                id = R.id.nestedscrollview;
                                NestedScrollView scrollView = rootView.findViewById(R.id.nestedscrollview);
                                if (scrollView != null) {
                                    id = R.id.text;
                                    TextView textView = rootView.findViewById(R.id.text);
                                    // All eight lookups passed; the root is the only view not
                                    // found by ID.
                                    if (textView != null) {
                                        return new TextRepeatBinding((FrameLayout) rootView, adBanner, copyButton, countInput, repeatButton, textInput, nLineSwitch, scrollView, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static TextRepeatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent can supply layout params, attaches by hand on request,
        // then binds; bind throws if the layout lacks any required view.
        View root = inflater.inflate(R.layout.fragment_text_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
