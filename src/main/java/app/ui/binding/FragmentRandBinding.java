/*
 * Binds the random-text layout and gives typed access to its controls: five radio buttons,
 * generate and reset buttons, a copy button, a text field, a switch, a scroll view, a text view
 * and an included ad banner. inflate creates the view tree and passes its root to bind. bind
 * checks the views one by one in the order they are assigned below and builds the binding only if
 * none is absent. Otherwise it throws, naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solnenor.cool_symbols.R;

/** Generated from `fragment_rand.xml` */
public final class FragmentRandBinding {
  @NonNull public final FrameLayout rootView;

  /**
   * Wraps the included banner's root; callers reach the banner's own views through this binding.
   */
  @NonNull public final AdBannerBinding adBanner;

  @NonNull public final RadioButton alphabet;

  @NonNull public final RadioButton ascii;

  @NonNull public final FloatingActionButton copy;

  @NonNull public final RadioButton digits;

  @NonNull public final RadioButton emojis;

  @NonNull public final RadioButton faceEmoji;

  @NonNull public final Button generate;

  @NonNull public final Button reset;

  @NonNull public final TextInputEditText editText;

  @NonNull public final SwitchCompat nLine;

  @NonNull public final NestedScrollView nestedScrollView;

  @NonNull public final TextView text;

  public FragmentRandBinding(@NonNull FrameLayout rootView, @NonNull AdBannerBinding adBanner,
      @NonNull RadioButton alphabet, @NonNull RadioButton ascii,
      @NonNull FloatingActionButton copy, @NonNull RadioButton digits,
      @NonNull RadioButton emojis, @NonNull RadioButton faceEmoji, @NonNull Button generate,
      @NonNull Button reset, @NonNull TextInputEditText editText, @NonNull SwitchCompat nLine,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView text) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.alphabet = alphabet;
    this.ascii = ascii;
    this.copy = copy;
    this.digits = digits;
    this.emojis = emojis;
    this.faceEmoji = faceEmoji;
    this.generate = generate;
    this.reset = reset;
    this.editText = editText;
    this.nLine = nLine;
    this.nestedScrollView = nestedScrollView;
    this.text = text;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root receives matching layout params; attachment is left to the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.fragment_rand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRandBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit path: each failed lookup jumps past the constructor call
    // to the throw, with id set to that lookup's ID. If both Alphabet and Digits were absent, only
    // Alphabet would be reported, because it is checked first.
    missingId: {
      id = R.id.AdBanner;
      View adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }
      AdBannerBinding binding_adBanner = AdBannerBinding.bind(adBanner);

      id = R.id.Alphabet;
      RadioButton alphabet = rootView.findViewById(id);
      if (alphabet == null) {
        break missingId;
      }

      id = R.id.Ascii;
      RadioButton ascii = rootView.findViewById(id);
      if (ascii == null) {
        break missingId;
      }

      id = R.id.Copy;
      FloatingActionButton copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.Digits;
      RadioButton digits = rootView.findViewById(id);
      if (digits == null) {
        break missingId;
      }

      id = R.id.Emojis;
      RadioButton emojis = rootView.findViewById(id);
      if (emojis == null) {
        break missingId;
      }

      id = R.id.FaceEmoji;
      RadioButton faceEmoji = rootView.findViewById(id);
      if (faceEmoji == null) {
        break missingId;
      }

      id = R.id.Generate;
      Button generate = rootView.findViewById(id);
      if (generate == null) {
        break missingId;
      }

      id = R.id.Reset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.nLine;
      SwitchCompat nLine = rootView.findViewById(id);
      if (nLine == null) {
        break missingId;
      }

      // The layout ID is the lower-case nestedscrollview while the field is nestedScrollView, so
      // renaming the ID in the layout means changing this line.
      id = R.id.nestedscrollview;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // All fourteen constructor arguments are non-null here, since every lookup above either
      // succeeded or broke out. The root is cast to FrameLayout, which throws ClassCastException
      // for any other root type.
      return new FragmentRandBinding((FrameLayout) rootView, binding_adBanner, alphabet, ascii,
          copy, digits, emojis, faceEmoji, generate, reset, editText, nLine, nestedScrollView,
          text);
    }
    // getResourceName gives the full entry name, in the form package:id/Reset, so the message
    // points at the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
