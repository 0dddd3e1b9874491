/*
 * Inflates activity_characters and holds its banner, toolbar and recycler view as final fields.
 * bind looks them up in that order, wraps the two includes in their nested bindings, and stops at
 * the first absent id with a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solnenor.cool_symbols.R;

public final class CharactersBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdBannerBinding adBanner;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public CharactersBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding adBanner,
      @NonNull ToolbarBinding toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharactersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params; addView then
    // attaches the root when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_characters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharactersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      View AdBanner;
      id = R.id.AdBanner;
      AdBanner = rootView.findViewById(id);
      if (AdBanner == null) {
        break missingId;
      }
      // The banner binding is built as soon as its root is found, before the toolbar and recycler
      // view are checked.
      AdBannerBinding adBanner = AdBannerBinding.bind(AdBanner);

      View incToolbar;
      id = R.id.incToolbar;
      incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(incToolbar);

      RecyclerView recyclerView;
      id = R.id.recyclerview;
      recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CharactersBinding((LinearLayout) rootView, adBanner, toolbar, recyclerView);
    }
    // getResourceName yields the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
