/*
 * Binds an app bar layout that holds a title text and a toolbar; bind fails with a message naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.solnenor.cool_symbols.R;

public final class ToolbarBinding {
    public final AppBarLayout rootView;
    public final TextView titleText;
    public final Toolbar toolbar;

    public ToolbarBinding(AppBarLayout rootView, TextView titleText, Toolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View rootView) {
        // Starting id at the title's ID lets the message name it when that first lookup fails.
        int id = R.id.ToolbarTitle;
        TextView titleText = rootView.findViewById(R.id.ToolbarTitle);
        if (titleText != null) {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // The root must be an AppBarLayout; any other type throws ClassCastException even
                // when both children were found.
                return new ToolbarBinding((AppBarLayout) rootView, titleText, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
