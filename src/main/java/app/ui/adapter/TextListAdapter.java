/*
 * Lists StyleHolder entries as single-text rows showing each entry's label. A tapped row's item
 * and position go to the TextClickListener when one is set. The list must be non-null because
 * getItemCount reads its size directly.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenor.cool_symbols.R;

import java.util.List;

import app.model.StyleHolder;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {

    public int layoutId;
    public List<StyleHolder> items;
    public TextClickListener listener;
    public String label;

    public TextListAdapter(
            Context context,
            int layoutId,
            List<StyleHolder> items) {

        this.items = items;
        this.label = label;
        this.layoutId = layoutId;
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
        // Using the position as the view type gives each row position its own holder type.
        return position;
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.textView.setText(items.get(position).getLabel());

        holder.rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (listener != null) {
                    // The item is read from items at click time, at the position captured during
                    // binding.
                    listener.onItemClick(view, items.get(position), position);
                }
            }
        });
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);

        return new TextViewHolder(v);
    }

    public void setListener(TextClickListener listener) {
        this.listener = listener;
    }

    public interface TextClickListener {
        void onItemClick(View view, StyleHolder item, int position);
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public View rowView;

        public TextViewHolder(View itemView) {
            super(itemView);

            // The label goes into the view with id Symbols and the click target is lyt_parent; the
            // inflated layout must provide both, or binding fails on a null view.
            this.textView = itemView.findViewById(R.id.Symbols);
            this.rowView = itemView.findViewById(R.id.lyt_parent);
        }
    }
}
