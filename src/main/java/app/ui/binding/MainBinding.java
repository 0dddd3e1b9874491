/*
 * Inflates activity_main and exposes its banner, main image, app bar, tools menu, toolbar and
 * scroll view as final fields. Plain views are found directly by id, while the banner, the
 * contentTop tools menu and the toolbar are includes whose root view is handed to their own
 * binding classes. bind checks them in declaration order and aborts with a NullPointerException
 * naming the first id that resolves to null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.solnenor.cool_symbols.R;

public final class MainBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdBannerBinding adBanner;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ToolsMenuBinding contentTop;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  public MainBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding adBanner,
      @NonNull ImageView mainImage, @NonNull AppBarLayout appBarLayout,
      @NonNull ToolsMenuBinding contentTop, @NonNull ToolbarBinding toolbar,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.mainImage = mainImage;
    this.appBarLayout = appBarLayout;
    this.contentTop = contentTop;
    this.toolbar = toolbar;
    this.nestedScrollView = nestedScrollView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never lets the inflater attach; with attachToParent true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Reaching the return means all six lookups succeeded; any break skips it and lands on the
    // throw below.
    missingId: {
      View AdBanner;
      id = R.id.AdBanner;
      AdBanner = rootView.findViewById(id);
      if (AdBanner == null) {
        break missingId;
      }
      AdBannerBinding adBanner = AdBannerBinding.bind(AdBanner);

      ImageView mainImage;
      id = R.id.MainImg;
      mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      AppBarLayout appBarLayout;
      id = R.id.appBarLayout;
      appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      View contentTop;
      id = R.id.contentTop;
      contentTop = rootView.findViewById(id);
      if (contentTop == null) {
        break missingId;
      }
      // contentTop is bound as a ToolsMenuBinding, so its children are reached through contentTop
      // instead of by more lookups here.
      ToolsMenuBinding contentTopBinding = ToolsMenuBinding.bind(contentTop);

      View incToolbar;
      id = R.id.incToolbar;
      incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(incToolbar);

      NestedScrollView nestedScrollView;
      // Uses the snake_case nested_scroll_view id while the field is camelCase.
      id = R.id.nested_scroll_view;
      nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; anything else throws ClassCastException.
      return new MainBinding((LinearLayout) rootView, adBanner, mainImage, appBarLayout,
          contentTopBinding, toolbar, nestedScrollView);
    }
    // The message carries the package:type/name that getResourceName returns for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
