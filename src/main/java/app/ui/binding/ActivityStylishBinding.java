/*
 * Gathers typed references to the stylish activity layout: the app bar, the content frame, the
 * bottom navigation and an included toolbar held through its own binding. The inflate overloads
 * create the root and hand it to bind. bind looks up each required view in a fixed order and stops
 * at the first absent one by throwing with its resource name. The sheet-symbols include must also
 * be found, even though its binding is not stored.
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

/** Generated from `activity_stylish.xml` */
public final class ActivityStylishBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull public final CoordinatorLayout coordinatorLayout;

  @NonNull public final FrameLayout frameContainer;

  @NonNull public final ToolbarBinding incToolbar;

  @NonNull public final BottomNavigationView navigation;

  public ActivityStylishBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityStylishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStylishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout params
    // while leaving attachment to the branch below.
    View root = inflater.inflate(R.layout.activity_stylish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStylishBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, when only the navigation view is absent, the exception names the
    // navigation ID and the sheet is never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout, or this cast throws ClassCastException before
      // the remaining lookups run.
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

      return new ActivityStylishBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, frameContainer, binding_incToolbar, navigation, binding_sheetSymbols);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
