/*
 * Inflates the activity_art layout and gathers its required views into final fields, so the screen
 * needs no lookups of its own. bind searches the root in a fixed order, wraps the banner, toolbar
 * and symbol sheet includes in their own bindings, and throws a NullPointerException naming the
 * first id that finds nothing. Both inflate overloads end in bind, so a layout missing a view
 * fails at inflation time, not at first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.solnenor.cool_symbols.R;

public final class ArtBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdBannerBinding adBanner;

  @NonNull
  public final ImageButton symbolsButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioSheetBinding sheetSymbols;

  public ArtBinding(@NonNull RelativeLayout rootView, @NonNull AdBannerBinding adBanner,
      @NonNull ImageButton symbolsButton, @NonNull AppBarLayout appBar,
      @NonNull TextInputEditText editText, @NonNull ToolbarBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull RadioSheetBinding sheetSymbols) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.symbolsButton = symbolsButton;
    this.appBar = appBar;
    this.editText = editText;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.sheetSymbols = sheetSymbols;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so the root still takes layout params from parent without being
   * attached; addView then attaches it on request, and passing true with a null parent fails
   * there.
   */
  @NonNull
  public static ArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      View AdBanner;
      // id is set before every lookup so the throw below reports exactly the lookup that failed;
      // the check order here is the order in which missing views get reported.
      id = R.id.AdBanner;
      AdBanner = rootView.findViewById(id);
      if (AdBanner == null) {
        break missingId;
      }
      // The include's root is passed to its own binding, so callers reach its children through
      // adBanner rather than through a raw View.
      AdBannerBinding adBanner = AdBannerBinding.bind(AdBanner);

      ImageButton symbolsButton;
      id = R.id.Symbols;
      symbolsButton = rootView.findViewById(id);
      if (symbolsButton == null) {
        break missingId;
      }

      AppBarLayout appBar;
      id = R.id.appBar;
      appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      TextInputEditText editText;
      id = R.id.editText;
      editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      View incToolbar;
      id = R.id.incToolbar;
      incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(incToolbar);

      RecyclerView recyclerView;
      // The layout id is the lowercase recyclerview, while the field is named recyclerView.
      id = R.id.recyclerview;
      recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      View sheetSymbols;
      id = R.id.sheetSymbols;
      sheetSymbols = rootView.findViewById(id);
      if (sheetSymbols == null) {
        break missingId;
      }
      RadioSheetBinding sheetSymbolsBinding = RadioSheetBinding.bind(sheetSymbols);

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ArtBinding((RelativeLayout) rootView, adBanner, symbolsButton, appBar, editText,
          toolbar, recyclerView, sheetSymbolsBinding);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
