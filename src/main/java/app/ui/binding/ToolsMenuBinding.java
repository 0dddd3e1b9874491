/*
 * Binds a menu whose LinearLayout root holds five MaterialRippleLayout entries. Unlike the other
 * bindings here, it offers no inflate method, so the caller must obtain the root view first and
 * hand it to bind. bind finds the five entries in order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.balysv.materialripple.MaterialRippleLayout;
import com.solnenor.cool_symbols.R;

/**
 * Each field is final and set once by the constructor, and bind is the only place here that checks
 * the views exist.
 */
public final class ToolsMenuBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final MaterialRippleLayout art;

  @NonNull public final MaterialRippleLayout characters;

  @NonNull public final MaterialRippleLayout floating;

  @NonNull public final MaterialRippleLayout stylish;

  @NonNull public final MaterialRippleLayout tools;

  public ToolsMenuBinding(@NonNull LinearLayout rootView, @NonNull MaterialRippleLayout art,
      @NonNull MaterialRippleLayout characters, @NonNull MaterialRippleLayout floating,
      @NonNull MaterialRippleLayout stylish, @NonNull MaterialRippleLayout tools) {
    this.rootView = rootView;
    this.art = art;
    this.characters = characters;
    this.floating = floating;
    this.stylish = stylish;
    this.tools = tools;
  }

  @NonNull
  public static ToolsMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Art;
      MaterialRippleLayout art = rootView.findViewById(id);
      if (art == null) {
        break missingId;
      }

      id = R.id.Characters;
      MaterialRippleLayout characters = rootView.findViewById(id);
      if (characters == null) {
        break missingId;
      }

      id = R.id.Floating;
      MaterialRippleLayout floating = rootView.findViewById(id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.Stylish;
      MaterialRippleLayout stylish = rootView.findViewById(id);
      if (stylish == null) {
        break missingId;
      }

      id = R.id.Tools;
      MaterialRippleLayout tools = rootView.findViewById(id);
      if (tools == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with
      // ClassCastException, even after all five lookups have succeeded.
      return new ToolsMenuBinding((LinearLayout) rootView, art, characters, floating, stylish,
          tools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
