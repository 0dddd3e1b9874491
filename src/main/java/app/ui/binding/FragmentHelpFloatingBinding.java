/*
 * Binds the floating help layout, exposing its FrameLayout root, a button and a NestedScrollView.
 * bind searches for the button first and then the scroll view. Whichever is found missing first is
 * named in the thrown exception, and an instance is built only once both are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.solnenor.cool_symbols.R;

/** Generated from `fragment_help_floating.xml` */
public final class FragmentHelpFloatingBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final Button active;

  @NonNull public final NestedScrollView nestedScrollView;

  public FragmentHelpFloatingBinding(@NonNull FrameLayout rootView, @NonNull Button active,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.active = active;
    this.nestedScrollView = nestedScrollView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the explicit addView below performs any
    // attachment.
    View root = inflater.inflate(R.layout.fragment_help_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFloatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this button is missing, the scroll view is never searched, and id still holds the
      // button's ID when control breaks to the throw.
      id = R.id.Active;
      Button active = rootView.findViewById(id);
      if (active == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new FragmentHelpFloatingBinding((FrameLayout) rootView, active, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
