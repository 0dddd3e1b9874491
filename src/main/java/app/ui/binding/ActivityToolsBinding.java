/*
 * Gathers typed references to the tools activity layout, with the same view set as the stylish
 * activity: app bar, content frame, included toolbar binding and bottom navigation. inflate
 * produces the root and always goes through bind. bind checks the views one at a time and throws a
 * NullPointerException naming the first one it cannot find. The sheet-symbols include is required
 * as well, although its binding is dropped once construction ends.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solnenor.cool_symbols.R;

/** Generated from `activity_tools.xml` */
public final class ActivityToolsBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appBarLayout;

  /**
   * Refers to the root view itself, not to a separate child, since bind fills it by casting
   * rootView.
   */
  @NonNull public final CoordinatorLayout coordinatorLayout;

  @NonNull public final FrameLayout frameContainer;

  @NonNull public final ToolbarBinding incToolbar;

  @NonNull public final BottomNavigationView navigation;

  public ActivityToolsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout frameContainer, @NonNull ToolbarBinding incToolbar,
      @NonNull BottomNavigationView navigation, @NonNull RadioSheetBinding sheetSymbols) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frameContainer = frameContainer;
    this.incToolbar = incToolbar;
    this.navigation = navigation;
    // sheetSymbols is bound but not kept
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent without attaching lets the inflated root get layout params suited to
    // that parent; attaching, when asked, happens explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one failure exit. Any null lookup breaks to the throw with id still
    // set to that lookup's ID, so a missing frame_container is reported as frame_container.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);

      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.sheetSymbols;
      View sheetSymbols = rootView.findViewById(id);
      if (sheetSymbols == null) {
        break missingId;
      }
      RadioSheetBinding binding_sheetSymbols = RadioSheetBinding.bind(sheetSymbols);

      return new ActivityToolsBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, frameContainer, binding_incToolbar, navigation, binding_sheetSymbols);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
