/*
 * Inflates activity_help and resolves the title, app bar, tab layout, toolbar and view pager into
 * final fields. No included layout is wrapped here: the toolbar is a plain Toolbar found directly
 * by id. bind checks the views in the listed order and throws a NullPointerException naming the
 * first id that is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solnenor.cool_symbols.R;

public final class HelpBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public HelpBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull AppBarLayout appBar, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.title = title;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added when attachToParent is true; a null parent with true fails
    // in addView.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return with id still holding the lookup that found nothing, so there
    // is a single error path.
    missingId: {
      TextView title;
      // Field names differ from the ids: title comes from ToolbarTitle, and appBar from the
      // lowercase appbar id.
      id = R.id.ToolbarTitle;
      title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      AppBarLayout appBar;
      id = R.id.appbar;
      appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      TabLayout tabLayout;
      id = R.id.tabLayout;
      tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      Toolbar toolbar;
      id = R.id.toolbar;
      toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      ViewPager viewPager;
      id = R.id.viewPager;
      viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new HelpBinding((RelativeLayout) rootView, title, appBar, tabLayout, toolbar,
          viewPager);
    }
    // getResourceName turns the failing numeric id into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
