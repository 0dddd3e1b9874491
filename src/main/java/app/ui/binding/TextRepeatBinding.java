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

/**
 * Holds the views of fragment_text_repeat. Once bind returns, every field is non-null.
 */
public final class TextRepeatBinding {
    public final AdBannerBinding adBanner;
    public final FloatingActionButton copyButton;
    public final EditText countInput;
    public final Button repeatButton;
    public final TextInputEditText textInput;
    public final SwitchCompat nLineSwitch;
    public final NestedScrollView scrollView;
    public final TextView textView;
    public final FrameLayout textnRepeatContainer;

    public TextRepeatBinding(FrameLayout textnRepeatContainer, AdBannerBinding adBanner, FloatingActionButton copyButton, EditText countInput, Button repeatButton, TextInputEditText textInput, SwitchCompat nLineSwitch, NestedScrollView scrollView, TextView textView) {
        this.textnRepeatContainer = textnRepeatContainer;
        this.adBanner = adBanner;
        this.copyButton = copyButton;
        this.countInput = countInput;
        this.repeatButton = repeatButton;
        this.textInput = textInput;
        this.nLineSwitch = nLineSwitch;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    public FrameLayout getRootView() {
        return this.textnRepeatContainer;
    }

    /**
     * Checks each required view in turn. i always holds the ID being looked up, so the exception
     * names the first one missing. The root must be a FrameLayout, or the cast at the end throws
     * ClassCastException.
     */
    public static TextRepeatBinding bind(View rootView) {
        int i = R.id.AdBanner;
        View findChildViewById = rootView.findViewById(R.id.AdBanner);
        if (findChildViewById != null) {
            // The included banner is bound on its own. If adContainerView is missing, the failure
            // comes from AdBannerBinding with that ID rather than one from this layout.
            AdBannerBinding bind = AdBannerBinding.bind(findChildViewById);
            i = R.id.Copy;
            FloatingActionButton floatingActionButton = (FloatingActionButton) rootView.findViewById(R.id.Copy);
            if (floatingActionButton != null) {
                i = R.id.Count;
                EditText editText = (EditText) rootView.findViewById(R.id.Count);
                if (editText != null) {
                    i = R.id.Repeat;
                    Button button = (Button) rootView.findViewById(R.id.Repeat);
                    if (button != null) {
                        i = R.id.editText;
                        TextInputEditText textInputEditText = (TextInputEditText) rootView.findViewById(R.id.editText);
                        if (textInputEditText != null) {
                            i = R.id.nLine;
                            SwitchCompat switchCompat = (SwitchCompat) rootView.findViewById(R.id.nLine);
                            if (switchCompat != null) {
                                i = R.id.nestedscrollview;
                                NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.nestedscrollview);
                                if (nestedScrollView != null) {
                                    i = R.id.text;
                                    TextView textView = (TextView) rootView.findViewById(R.id.text);
                                    if (textView != null) {
                                        return new TextRepeatBinding((FrameLayout) rootView, bind, floatingActionButton, editText, button, textInputEditText, switchCompat, nestedScrollView, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static TextRepeatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root is returned, not parent. It is added by hand only when
        // asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_text_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
