/*
 * Holds the banner container found inside an ad banner layout, so callers can add ad views to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solnenor.cool_symbols.R;

public final class AdBannerBinding {
    public final FrameLayout adContainerView;
    public final LinearLayout rootView;

    public AdBannerBinding(LinearLayout rootView, FrameLayout adContainerView) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
    }

    public static AdBannerBinding bind(View rootView) {
        FrameLayout adContainerView = rootView.findViewById(R.id.adContainerView);
        if (adContainerView != null) {
            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // the container was found.
            return new AdBannerBinding((LinearLayout) rootView, adContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.adContainerView)));
    }
}
