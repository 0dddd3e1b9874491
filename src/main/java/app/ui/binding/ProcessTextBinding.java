/*
 * Inflates activity_process_text and binds its app bar, content frame and toolbar include. The
 * coordinator field is the root view itself, cast rather than looked up, so it and rootView are
 * the same object. Lookups run in field order, and the first id that finds nothing is thrown as a
 * NullPointerException with its resource name.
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
import com.solnenor.cool_symbols.R;

public final class ProcessTextBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ToolbarBinding toolbar;

  public ProcessTextBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout content,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.content = content;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView when requested, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_process_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      AppBarLayout appBar;
      // The appBar field is found under the appBarLayout id.
      id = R.id.appBarLayout;
      appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Cast before the content lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException here even when the other views exist.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      FrameLayout content;
      id = R.id.content;
      content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      View incToolbar;
      id = R.id.incToolbar;
      incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(incToolbar);

      return new ProcessTextBinding((CoordinatorLayout) rootView, appBar, coordinator, content,
          toolbar);
    }
    // getResourceName returns the package:type/name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
