/*
 * Shows a help screen whose active button opens FloatingStylishOpenShortCutActivity; the view
 * binding exists only between onCreateView and onDestroyView.
 */
package app.shortcut.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.FragmentHelpFloatingBinding;

import com.solnenor.cool_symbols.pro.floating.stylish.FloatingStylishOpenShortCutActivity;

public class ShortcutFragment extends Fragment {

    public FragmentHelpFloatingBinding binding;
    public static ShortcutFragment newInstance() {
        return new ShortcutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it to the container.
        this.binding = FragmentHelpFloatingBinding.inflate(inflater, container, false);
        binding.active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built from the fragment's context at click time rather than from a
                // context stored earlier.
                startActivity(new Intent(getContext(), FloatingStylishOpenShortCutActivity.class));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null; // alle Referenzen freigeben
    }
}
