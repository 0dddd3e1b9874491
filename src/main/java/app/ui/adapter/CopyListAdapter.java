/*
 * Shows StyleData items in a RecyclerView, each row with a 1-based number, the styled text, a
 * divider line, and copy and share buttons. The adapter does not act on taps itself. Copy and
 * share send the position to a CopyActionListener, and a row tap sends the item to a
 * CopyItemClickListener, each only if one is set. setItems only replaces the list reference and
 * sends no change notification.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenor.cool_symbols.R;

import java.util.List;

import app.model.StyleData;

public class CopyListAdapter extends RecyclerView.Adapter<CopyListAdapter.CopyViewHolder> {

    public int layoutId;
    public List<StyleData> items;
    public CopyItemClickListener itemClickListener;
    public CopyActionListener actionListener;

    public CopyListAdapter(
            Context context,
            int layoutId,
            List<StyleData> items) {

        this.items = items;
        this.layoutId = layoutId;
    }

    public void setItems(List<StyleData> items) {
        this.items = items;
    }

    public void setItemClickListener(CopyItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(CopyViewHolder holder, final int position) {

        holder.textView.setText(items.get(position).styledText);
        // Numbers are 1-based: position 0 shows 1.
        holder.idView.setText(String.valueOf(position + 1));

        // Both branches set visibility so a rebound holder never keeps an earlier state; with 4
        // items, only position 3 hides its line.
        if (position == items.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        holder.copyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (actionListener != null) {
                    // The listeners capture the position from bind time and report that index even
                    // if the list has changed since without a rebind.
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
                    // The item is looked up at click time, from the current list at the bound
                    // position.
                    itemClickListener.onItemClick(view, items.get(position), position);
                }
            }
        });
    }

    @Override
    public CopyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Every row uses the layout id given to the constructor; CopyViewHolder looks up text, id,
        // copy, share, line and ly_parent in it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                this.layoutId,
                viewGroup, false
        );

        return new CopyViewHolder(view);
    }

    public void setActionListener(CopyActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface CopyItemClickListener {
        void onItemClick(View view, StyleData item, int position);
    }

    public interface CopyActionListener {
        void onShare(int position);
        void onCopy(int position);
    }

    public class CopyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public TextView idView;
        public ImageView copyView;
        public ImageView shareView;
        public View lineView;
        public View rowView;

        public CopyViewHolder(View itemView) {
            super(itemView);

            this.textView = itemView.findViewById(R.id.text);
            this.idView = itemView.findViewById(R.id.id);
            this.copyView = itemView.findViewById(R.id.copy);
            this.shareView = itemView.findViewById(R.id.share);
            this.lineView = itemView.findViewById(R.id.line);
            this.rowView = itemView.findViewById(R.id.ly_parent);
        }
    }
}
