/*
 * Binds the main emoji layout: a FrameLayout root with an included ad banner, a copy button, tabs,
 * a text field, a progress bar and a pager. bind looks up the six views in a fixed order and
 * builds the result only when each one is found. The first absent view ends the search, and its
 * resource name goes into a NullPointerException. The ad banner is an include, so its root view is
 * wrapped by AdBannerBinding instead of being stored as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.solnenor.cool_symbols.R;

/** Generated from `fragment_main_emoji.xml` */
public final class FragmentMainEmojiBinding {
  @NonNull public final FrameLayout rootView;

  /**
   * Holds the nested binding for the included banner, not the banner view itself.
   */
  @NonNull public final AdBannerBinding adBanner;

  @NonNull public final FloatingActionButton copy;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final TextInputEditText editText;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ViewPager viewPager;

  public FragmentMainEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull AdBannerBinding adBanner, @NonNull FloatingActionButton copy,
      @NonNull TabLayout tabLayout, @NonNull TextInputEditText editText,
      @NonNull ProgressBar progressBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.copy = copy;
    this.tabLayout = tabLayout;
    this.editText = editText;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-specific layout
    // params; the branch below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_main_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.AdBanner;
      // Looked up as a plain View because only the include's root is needed; it is then passed to
      // AdBannerBinding.bind.
      View adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }
      AdBannerBinding binding_adBanner = AdBannerBinding.bind(adBanner);

      id = R.id.Copy;
      FloatingActionButton copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.TabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMainEmojiBinding((FrameLayout) rootView, binding_adBanner, copy, tabLayout,
          editText, progressBar, viewPager);
    }
    // Reached only through a break, when id holds the ID of the view that was not found. For
    // example, it is R.id.viewPager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
