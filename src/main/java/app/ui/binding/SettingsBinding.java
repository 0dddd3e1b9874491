/*
 * Inflates activity_settings and collects fifteen views into final fields: the GDPR card with its
 * config icon and message, an image, the toolbar include, six row layouts, a scroll view and three
 * more text views. The toolbar is the only include wrapped in a nested binding; every other view
 * comes from a direct findViewById. bind tries the ids in the listed order and throws a
 * NullPointerException naming the first one that returns null, so bind never builds an instance
 * with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.solnenor.cool_symbols.R;

public final class SettingsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView gdprCard;

  @NonNull
  public final ImageView gdprConfig;

  @NonNull
  public final TextView msgGdpr;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout lyAbout;

  @NonNull
  public final LinearLayout lyMail;

  @NonNull
  public final LinearLayout lyPolicy;

  @NonNull
  public final LinearLayout lyRate;

  @NonNull
  public final LinearLayout lyShare;

  @NonNull
  public final LinearLayout lyTheme;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtTheme;

  @NonNull
  public final TextView txtVersion;

  /**
   * Stores the views as given, in the same order bind finds them, and does no checks of its own.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull CardView gdprCard,
      @NonNull ImageView gdprConfig, @NonNull TextView msgGdpr, @NonNull ImageView image,
      @NonNull ToolbarBinding toolbar, @NonNull LinearLayout lyAbout, @NonNull LinearLayout lyMail,
      @NonNull LinearLayout lyPolicy, @NonNull LinearLayout lyRate, @NonNull LinearLayout lyShare,
      @NonNull LinearLayout lyTheme, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView titleText, @NonNull TextView txtTheme, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.gdprCard = gdprCard;
    this.gdprConfig = gdprConfig;
    this.msgGdpr = msgGdpr;
    this.image = image;
    this.toolbar = toolbar;
    this.lyAbout = lyAbout;
    this.lyMail = lyMail;
    this.lyPolicy = lyPolicy;
    this.lyRate = lyRate;
    this.lyShare = lyShare;
    this.lyTheme = lyTheme;
    this.nestedScrollView = nestedScrollView;
    this.titleText = titleText;
    this.txtTheme = txtTheme;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All fifteen lookups share one id variable; each assignment happens just before its lookup,
    // so a break leaves the failing id in place.
    missingId: {
      CardView gdprCard;
      // The GDPR ids are checked first, so a layout missing several views reports a GDPR id before
      // any other.
      id = R.id.GDPR;
      gdprCard = rootView.findViewById(id);
      if (gdprCard == null) {
        break missingId;
      }

      ImageView gdprConfig;
      id = R.id.GDPRConfig;
      gdprConfig = rootView.findViewById(id);
      if (gdprConfig == null) {
        break missingId;
      }

      TextView msgGdpr;
      id = R.id.MsgGDPR;
      msgGdpr = rootView.findViewById(id);
      if (msgGdpr == null) {
        break missingId;
      }

      ImageView image;
      id = R.id.image;
      image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      View incToolbar;
      id = R.id.incToolbar;
      incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // The toolbar is exposed as a ToolbarBinding built from the include's root view.
      ToolbarBinding toolbar = ToolbarBinding.bind(incToolbar);

      LinearLayout lyAbout;
      // The six ly rows are all typed LinearLayout; if the view behind one of these ids has
      // another type, the assignment fails with ClassCastException rather than producing null.
      id = R.id.lyAbout;
      lyAbout = rootView.findViewById(id);
      if (lyAbout == null) {
        break missingId;
      }

      LinearLayout lyMail;
      id = R.id.lyMail;
      lyMail = rootView.findViewById(id);
      if (lyMail == null) {
        break missingId;
      }

      LinearLayout lyPolicy;
      id = R.id.lyPolicy;
      lyPolicy = rootView.findViewById(id);
      if (lyPolicy == null) {
        break missingId;
      }

      LinearLayout lyRate;
      id = R.id.lyRate;
      lyRate = rootView.findViewById(id);
      if (lyRate == null) {
        break missingId;
      }

      LinearLayout lyShare;
      id = R.id.lyShare;
      lyShare = rootView.findViewById(id);
      if (lyShare == null) {
        break missingId;
      }

      LinearLayout lyTheme;
      id = R.id.lyTheme;
      lyTheme = rootView.findViewById(id);
      if (lyTheme == null) {
        break missingId;
      }

      NestedScrollView nestedScrollView;
      id = R.id.nested_scroll_view;
      nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      TextView titleText;
      // titleText is bound from the id named text.
      id = R.id.text;
      titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      TextView txtTheme;
      id = R.id.txtTheme;
      txtTheme = rootView.findViewById(id);
      if (txtTheme == null) {
        break missingId;
      }

      TextView txtVersion;
      id = R.id.txtVersion;
      txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new SettingsBinding((LinearLayout) rootView, gdprCard, gdprConfig, msgGdpr, image,
          toolbar, lyAbout, lyMail, lyPolicy, lyRate, lyShare, lyTheme, nestedScrollView, titleText,
          txtTheme, txtVersion);
    }
    // getResourceName returns the failing id's package:type/name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
