/*
 * Inflates activity_privacy and binds its web view and toolbar include. The root is stored twice,
 * as rootView and as coordinatorLayout, without any lookup, so only the web view and the toolbar
 * can be reported missing, through a NullPointerException that names the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solnenor.cool_symbols.R;

public final class PrivacyBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  public PrivacyBinding(@NonNull CoordinatorLayout rootView, @NonNull WebView webView,
      @NonNull ToolbarBinding toolbar, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.webView = webView;
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent adds the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      WebView webView;
      id = R.id.WebView;
      webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      View incToolbar;
      id = R.id.incToolbar;
      incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(incToolbar);

      // No findViewById here: the root is cast directly, so both fields point to the same
      // CoordinatorLayout, and a different root type throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new PrivacyBinding((CoordinatorLayout) rootView, webView, toolbar, coordinatorLayout);
    }
    // getResourceName supplies the id's package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
