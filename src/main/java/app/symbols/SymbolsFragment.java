package app.symbols;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.FragmentEmojiBinding;
import app.emoji.data.EmojiCategory;

public class SymbolsFragment extends Fragment {

    public FragmentEmojiBinding binding;
    /**
     * Set only through setListener and never stored in the arguments, so a fragment rebuilt from
     * its arguments alone has none until SymbolsPagerAdapter.instantiateItem hands it on.
     */
    public SymbolListener listener;

    public SymbolsFragment() {
        // empty constructor
    }

    /**
     * The category travels under the key "data", which setupRecycler reads back; a fragment built
     * any other way has no such entry.
     */
    public static SymbolsFragment newInstance(EmojiCategory data) {
        SymbolsFragment fragment = new SymbolsFragment();
        // putting the data in arguments so that it can be accessed later
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEmojiBinding.inflate(inflater,container, false);
        // The view that will be displayed for the SymbolsFragment will be recyclerView containing the symbols.
        setupRecycler();
        return binding.getRoot();
    }

    public final void setupRecycler() {
        EmojiCategory data = (EmojiCategory) getArguments().getSerializable("data");
        // Basic parameters for the recycler view
        binding.recyclerView.setHasFixedSize(true);
        // Five symbols per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        SymbolsAdapter adapter = new SymbolsAdapter(getActivity(), data);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(listener);
    }

    public void setListener(SymbolListener listener) {
        this.listener = listener;
        if (binding != null) ((SymbolsAdapter) binding.recyclerView.getAdapter()).setListener(listener);
    }
}
