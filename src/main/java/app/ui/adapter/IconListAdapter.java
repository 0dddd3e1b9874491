/*
 * Lists StyleItem entries as rows with styled text and a category icon that Glide loads from the
 * app assets. Tapping a row passes the item and its position to the IconClickListener, if one is
 * set. The stored context is used for the Glide loads. The list must be non-null because
 * getItemCount reads its size directly.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solnenor.cool_symbols.R;

import java.util.List;

import app.model.StyleItem;

public class IconListAdapter extends RecyclerView.Adapter<IconListAdapter.IconViewHolder> {

    public Context    context;
    public int        layoutId;
    public List<StyleItem> items;
    public IconClickListener listener;

    public IconListAdapter(Context context, int layoutId, List<StyleItem> items) {
        this.context  = context;
        this.items    = items;
        this.layoutId = layoutId;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);

        return new IconViewHolder(v);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, final int position) {

        holder.textView.setText(this.items.get(position).getStyledText());

        // The icon path is built from the category id, so id 3 loads icons/i3.png from the assets;
        // Glide loads it asynchronously into the row's ImageView.
        Glide
                .with(this.context)
                .load("file:///android_asset/icons/i" + this.items.get(position).getCategoryId() + ".png")
                .into(holder.imageView);

        holder.parentView.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                if (listener != null) {
                    // Reports the item at the position captured when the row was bound, reading it
                    // from the current list.
                    listener.onItemClick(view, items.get(position), position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type means each position gets its own holder,
        // inflated through onCreateViewHolder.
        return position;
    }

    public void setListener(IconClickListener listener) {
        this.listener = listener;
    }

    public interface IconClickListener {
        void onItemClick(View view, StyleItem item, int position);
    }

    public class IconViewHolder extends RecyclerView.ViewHolder {

        public TextView   textView;
        public ImageView  imageView;
        public View       parentView;

        public IconViewHolder(View itemView) {
            super(itemView);

            this.textView = itemView.findViewById(R.id.text);
            this.imageView = itemView.findViewById(R.id.image);
            this.parentView = itemView.findViewById(R.id.lyt_parent);
        }
    }

}
