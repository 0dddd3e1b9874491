/*
 * Wraps a frame layout whose only required child is a list. inflate builds the view tree and hands
 * it to bind, which checks it and fails if the list is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenor.cool_symbols.R;

public final class StylishProcessBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    public StylishProcessBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static StylishProcessBinding bind(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
        if (recyclerView != null) {
            // A root that is not a FrameLayout throws ClassCastException here.
            return new StylishProcessBinding((FrameLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerview)));
    }

    public static StylishProcessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. The root is
        // added by hand only when asked, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_stylish_process_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
