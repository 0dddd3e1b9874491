/*
 * Shows one category's symbols in a RecyclerView, one TextView per position, and forwards taps and
 * long presses on them to a listener that can be set after the adapter is attached.
 */
package app.symbols;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.emoji.data.Emoji;
import app.emoji.data.EmojiCategory;

import com.solnenor.cool_symbols.R;

public class SymbolsAdapter extends RecyclerView.Adapter<SymbolsAdapter.SymbolViewHolder> {
    public LayoutInflater inflater;
    public EmojiCategory group;
    /**
     * Null until setListener runs; clicks then do nothing.
     */
    public SymbolListener listener;


    public SymbolsAdapter(Context con, EmojiCategory group) {
        inflater = LayoutInflater.from(con);
        this.group = group;
    }

    @Override
    public int getItemCount() {
        return group.getEmojiCount();
    }

    @Override
    public void onBindViewHolder(final SymbolViewHolder holder, final int position) {
        final Emoji symbol = group.getEmoji(position);
        holder.label.setText(group.getEmoji(position).getSymbol());
        // Listeners are reinstalled on every bind, so a recycled holder reports the symbol now at
        // its position; the listener field is read at click time, so a later setListener applies
        // without rebinding.
        holder.label.setOnLongClickListener(v -> {
            if (listener != null) listener.onSymbolLongClick(holder.label, symbol);
            // Returning true consumes the long press, so the click listener does not fire as well.
            return true;
        });

        holder.label.setOnClickListener(v -> {
            if (listener != null) listener.onSymbolClick(symbol);
        });
    }

    @Override
    public SymbolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_symbols, parent, false);
        return new SymbolViewHolder(view);
    }

    public void setListener(SymbolListener listener) {
        this.listener = listener;
    }

    public static class SymbolViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public SymbolViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.Symbols);
        }
    }
}
