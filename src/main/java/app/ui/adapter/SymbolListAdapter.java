/*
 * Shows StyleItem entries as numbered rows with styled text plus copy and share buttons, and
 * leaves every action to the caller. Copy and share pass the row position to a
 * SymbolActionListener, and a row tap passes the item to a SymbolClickListener; each is skipped
 * when no listener is set. The list must be non-null because getItemCount reads its size directly.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenor.cool_symbols.R;

import java.util.List;

import app.model.StyleItem;

public class SymbolListAdapter extends RecyclerView.Adapter<SymbolListAdapter.SymbolViewHolder> {

    public int                  layoutId;
    public List<StyleItem>      items;
    public SymbolClickListener  itemClickListener;
    /**
     * Null until setActionListener is called, and copy and share taps are ignored until then.
     */
    public SymbolActionListener actionListener;

    public SymbolListAdapter(
            Context context,
            int layoutId,
            List<StyleItem> items) {

        this.items    = items;
        this.layoutId = layoutId;
    }

    public void setItemClickListener(SymbolClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(SymbolViewHolder holder, final int position) {

        // Row numbers start at 1, so position 2 shows 3.
        holder.numberView.setText(String.valueOf(position + 1));
        holder.textView.setText(items.get(position).getStyledText());

        holder.copyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (actionListener != null) {
                    // onCopy receives only the position, so the listener needs access to the same
                    // list to find the item.
                    actionListener.onCopy(position);
                }
            }
        });

        holder.shareView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (actionListener != null) {
                    actionListener.onShare(position);
                }
            }
        });

        holder.rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (itemClickListener != null) {
                    // Unlike copy and share, a row tap sends the item itself, read from items at
                    // the bound position.
                    itemClickListener.onItemClick(view, items.get(position), position);
                }
            }
        });

    }

    @Override
    public SymbolViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // SymbolViewHolder looks up id, text, line, copy, share and ly_parent in this layout;
        // binding uses all of them except line.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                this.layoutId,
                viewGroup, false
        );

        return new SymbolViewHolder(view);
    }

    public void setActionListener(SymbolActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface SymbolClickListener {
        void onItemClick(View view, StyleItem item, int position);
    }

    public interface SymbolActionListener {
        void onShare(int position);
        void onCopy(int position);
    }

    public class SymbolViewHolder extends RecyclerView.ViewHolder {

        public TextView numberView;
        public TextView textView;
        public View     lineView;
        public View     copyView;
        public View     shareView;
        public View     rowView;

        public SymbolViewHolder(View itemView) {
            super(itemView);

            this.numberView = itemView.findViewById(R.id.id);
            this.textView   = itemView.findViewById(R.id.text);
            this.lineView   = itemView.findViewById(R.id.line);
            this.copyView   = itemView.findViewById(R.id.copy);
            this.shareView  = itemView.findViewById(R.id.share);
            this.rowView    = itemView.findViewById(R.id.ly_parent);
        }
    }
}
