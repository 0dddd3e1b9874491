/*
 * Binds the reverse-text layout. It holds three text views named flip, reverse and reverse-flip, a
 * copy image and a share image for each of those three names, a text field, a scroll view and an
 * included ad banner. inflate builds the tree and calls bind, which looks up the twelve views in
 * turn. bind either returns a binding with every field set or throws a NullPointerException naming
 * the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.solnenor.cool_symbols.R;

/** Generated from `fragment_reverse.xml` */
public final class FragmentReverseBinding {
  @NonNull public final FrameLayout rootView;

  /**
   * Nested binding for the included banner, built from the include's root view.
   */
  @NonNull public final AdBannerBinding adBanner;

  @NonNull public final ImageView copyFlip;

  @NonNull public final ImageView copyReverse;

  @NonNull public final ImageView copyReverseFlip;

  @NonNull public final ImageView shareFlip;

  @NonNull public final ImageView shareReverse;

  @NonNull public final ImageView shareReverseFlip;

  @NonNull public final TextInputEditText editText;

  @NonNull public final NestedScrollView nestedScrollView;

  @NonNull public final TextView txtFlip;

  @NonNull public final TextView txtReverse;

  @NonNull public final TextView txtReverseFlip;

  /**
   * Stores the references without checking them. The non-null guarantees come from bind, so code
   * calling this constructor directly must pass real views.
   */
  public FragmentReverseBinding(@NonNull FrameLayout rootView, @NonNull AdBannerBinding adBanner,
      @NonNull ImageView copyFlip, @NonNull ImageView copyReverse,
      @NonNull ImageView copyReverseFlip, @NonNull ImageView shareFlip,
      @NonNull ImageView shareReverse, @NonNull ImageView shareReverseFlip,
      @NonNull TextInputEditText editText, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView txtFlip, @NonNull TextView txtReverse, @NonNull TextView txtReverseFlip) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.copyFlip = copyFlip;
    this.copyReverse = copyReverse;
    this.copyReverseFlip = copyReverseFlip;
    this.shareFlip = shareFlip;
    this.shareReverse = shareReverse;
    this.shareReverseFlip = shareReverseFlip;
    this.editText = editText;
    this.nestedScrollView = nestedScrollView;
    this.txtFlip = txtFlip;
    this.txtReverse = txtReverse;
    this.txtReverseFlip = txtReverseFlip;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the inflated root; the root is added to the parent
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_reverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReverseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in constructor order, not grouped by result, so a layout missing both CopyFlip
      // and txtFlip reports CopyFlip because it is searched first.
      id = R.id.AdBanner;
      View adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }
      AdBannerBinding binding_adBanner = AdBannerBinding.bind(adBanner);

      id = R.id.CopyFlip;
      ImageView copyFlip = rootView.findViewById(id);
      if (copyFlip == null) {
        break missingId;
      }

      id = R.id.CopyReverse;
      ImageView copyReverse = rootView.findViewById(id);
      if (copyReverse == null) {
        break missingId;
      }

      id = R.id.CopyReverseFlip;
      ImageView copyReverseFlip = rootView.findViewById(id);
      if (copyReverseFlip == null) {
        break missingId;
      }

      id = R.id.ShareFlip;
      ImageView shareFlip = rootView.findViewById(id);
      if (shareFlip == null) {
        break missingId;
      }

      id = R.id.ShareReverse;
      ImageView shareReverse = rootView.findViewById(id);
      if (shareReverse == null) {
        break missingId;
      }

      id = R.id.ShareReverseFlip;
      ImageView shareReverseFlip = rootView.findViewById(id);
      if (shareReverseFlip == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The layout ID is nestedscrollview in lower case while the field name differs, so a rename
      // must touch this line.
      id = R.id.nestedscrollview;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.txtFlip;
      TextView txtFlip = rootView.findViewById(id);
      if (txtFlip == null) {
        break missingId;
      }

      id = R.id.txtReverse;
      TextView txtReverse = rootView.findViewById(id);
      if (txtReverse == null) {
        break missingId;
      }

      id = R.id.txtReverseFlip;
      TextView txtReverseFlip = rootView.findViewById(id);
      if (txtReverseFlip == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeed; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new FragmentReverseBinding((FrameLayout) rootView, binding_adBanner, copyFlip,
          copyReverse, copyReverseFlip, shareFlip, shareReverse, shareReverseFlip, editText,
          nestedScrollView, txtFlip, txtReverse, txtReverseFlip);
    }
    // id still holds the ID of the failed lookup, so the message, ending for instance in
    // id/txtReverse, names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
