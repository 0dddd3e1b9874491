/*
 * Binds the help context menu layout, a FrameLayout root holding a NestedScrollView. inflate
 * creates the hierarchy, and bind checks that the scroll view exists under it, throwing with its
 * resource name when it does not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.solnenor.cool_symbols.R;

/** Generated from `fragment_help_context_menu.xml` */
public final class FragmentHelpContextMenuBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final NestedScrollView nestedScrollView;

  public FragmentHelpContextMenuBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it in the next step when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpContextMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout requires the layout's top element to be one; any other
      // type throws ClassCastException here.
      return new FragmentHelpContextMenuBinding((FrameLayout) rootView, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
