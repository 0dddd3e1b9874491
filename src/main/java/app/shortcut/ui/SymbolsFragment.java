/*
 * Inflates a help layout through view binding and returns its root; the binding is set in
 * onCreateView and cleared in onDestroyView, so it can only be used between the two.
 */
package app.shortcut.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.FragmentHelpContextMenuBinding;

public class SymbolsFragment extends Fragment {

    public FragmentHelpContextMenuBinding binding;
    public static SymbolsFragment newInstance() {
        return new SymbolsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHelpContextMenuBinding.inflate(inflater, container, false);
        // Runs after inflation, so setupViews can reach the views through binding.
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null; // alle Referenzen freigeben
    }

    public final void setupViews() {
    }
}
