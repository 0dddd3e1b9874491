/*
 * Shows a list of StyleData rows in a RecyclerView, each with its styled text, a one-based index
 * and a divider that is hidden on the last row. Rows are inflated from the layout id given at
 * construction and filled from the list passed to setItems. A tap on a row sends that row's styled
 * text to the listener set through setListener, if there is one.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.StyleData;
import app.ui.fragment.OnStyleSelectListener;

import com.solnenor.cool_symbols.R;

import java.util.List;

/**
 * RecycleView adapter to display list of styled text.
 */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {
    public List<StyleData> items;
    public OnStyleSelectListener listener;
    public int layoutId;

    public class StyleViewHolder extends RecyclerView.ViewHolder {
        public View dividerView ;
        public TextView indexView ;
        public TextView titleView ;
        public View parentView ;

        public StyleViewHolder(View itemView) {
            super(itemView);
            // The inflated layout must provide views with the ids text, id, line and ly_parent,
            // because onBindViewHolder uses each one.
            titleView=itemView.findViewById(R.id.text);
            indexView=itemView.findViewById(R.id.id);
            dividerView = itemView.findViewById(R.id.line);
            parentView=itemView.findViewById(R.id.ly_parent);

        }
    }

    /**
     * The context is not kept; items stay null until setItems, so getItemCount() reports zero
     * until then.
     */
    public StyleAdapter(Context context,int layoutId) {
        this.layoutId=layoutId;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position;
        // position 5 has type 5.
        return position;
    }

    @Override
    public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView= LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        return new StyleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StyleViewHolder holder, final int position) {

        holder.titleView.setText(items.get(position).styledText);
        // The shown index is one-based, so position 0 displays "1".
        holder.indexView.setText(String.valueOf(position+1));
        // Visibility is set in both branches because a reused holder may still carry the state
        // from an earlier bind.
        if(position==items.size()-1)
            holder.dividerView.setVisibility(View.GONE);
        else
            holder.dividerView.setVisibility(View.VISIBLE);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The list is read at the captured position when the tap happens, not when the
                    // row was bound.
                    listener.onStyleSelected(items.get(position).styledText);
                }
            }
        });
    }


    public void setItems(List<StyleData> items) { this.items = items; }
    public void setListener(OnStyleSelectListener listener) { this.listener = listener; }


}
