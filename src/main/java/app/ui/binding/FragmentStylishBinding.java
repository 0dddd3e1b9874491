/*
 * Binds the stylish-text layout: a FrameLayout root with an included ad banner, a symbols image
 * button, a text field, a RecyclerView and an included symbols sheet. bind looks up each view in
 * order and wraps the two includes in AdBannerBinding and RadioSheetBinding, so those fields hold
 * nested bindings. Any absent view stops the search with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.solnenor.cool_symbols.R;

/** Generated from `fragment_stylish.xml` */
public final class FragmentStylishBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final AdBannerBinding adBanner;

  @NonNull public final ImageButton symbols;

  @NonNull public final TextInputEditText editText;

  @NonNull public final RecyclerView recyclerView;

  /**
   * Unlike the two activity bindings above, this class keeps the sheet binding, so callers can
   * reach the sheet's views through it.
   */
  @NonNull public final RadioSheetBinding sheetSymbols;

  public FragmentStylishBinding(@NonNull FrameLayout rootView, @NonNull AdBannerBinding adBanner,
      @NonNull ImageButton symbols, @NonNull TextInputEditText editText,
      @NonNull RecyclerView recyclerView, @NonNull RadioSheetBinding sheetSymbols) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.symbols = symbols;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.sheetSymbols = sheetSymbols;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStylishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching sizes the root for that parent; addView below
    // performs the attachment when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stylish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.AdBanner;
      View adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }
      AdBannerBinding binding_adBanner = AdBannerBinding.bind(adBanner);

      id = R.id.Symbols;
      ImageButton symbols = rootView.findViewById(id);
      if (symbols == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The sheet is looked up as a plain View and then passed to RadioSheetBinding.bind, so this
      // step only needs the include's root to carry the sheetSymbols ID.
      id = R.id.sheetSymbols;
      View sheetSymbols = rootView.findViewById(id);
      if (sheetSymbols == null) {
        break missingId;
      }
      RadioSheetBinding binding_sheetSymbols = RadioSheetBinding.bind(sheetSymbols);

      return new FragmentStylishBinding((FrameLayout) rootView, binding_adBanner, symbols, editText,
          recyclerView, binding_sheetSymbols);
    }
    // Runs only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
