/*
 * Shows the main menu entries as clickable cards with an icon and a title. Tapping a card passes
 * its ItemEntity to the listener given at construction. Rows are inflated from row_item, and
 * ButterKnife binds their views inside the holder. Every bind reapplies the saved theme colour to
 * the title, so notifyDataSetChanged is enough to recolour the visible rows.
 */
package com.galrazo.athkari.screens.main.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrazo.athkari.R;
import com.galrazo.athkari.data.entity.ItemEntity;
import com.galrazo.athkari.preferences.sharedpreferences.AppPreference;

import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

    private Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, ItemEntity model);
    }

    private List<ItemEntity> entities;
    /**
     * Called on every card click with no null check, so it must not be null.
     */
    private OnItemClickListener mOnItemClickListener;


    public ItemsAdapter(Context context, List<ItemEntity> entities,OnItemClickListener onItemClickListener) {
        this.entities = entities;
        this.context=context;
        this.mOnItemClickListener=onItemClickListener;
    }

    @NonNull
    @Override
    public ItemsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemsAdapter.ViewHolder holder, int position) {
        final ItemEntity model = entities.get(position);
        // Read on every bind rather than cached, which lets a new colour appear once rows are
        // rebound.
        int color=Color.parseColor(AppPreference.instance(context).athkari().color());
        holder.image.setImageResource(model.getIcon());
        holder.text.setText(model.getTitle());
        holder.text.setTextColor(color);
        // A fresh listener is set on each bind, so a recycled card reports the model at its
        // current position rather than the one it showed before.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView text;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.card)
        CardView card;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills text, image and card from the row view, which must contain the title, image
            // and card ids.
            ButterKnife.bind(this, itemView);
        }

    }
}
