/*
 * Shows a list of HistoryEntity records in a RecyclerView, one row each with a title, date, time
 * and icon. Each holder colours its three text views with the colour saved in AppPreference when
 * the holder is created. Binding then only fills the text and image for a given position.
 */
package com.galrazo.athkari.screens.history.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrazo.athkari.R;
import com.galrazo.athkari.data.entity.HistoryEntity;
import com.galrazo.athkari.preferences.sharedpreferences.AppPreference;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {


    /**
     * Kept by reference as passed in. Any change to this list shows only after the adapter is
     * notified, and its size is the row count.
     */
    private List<HistoryEntity> sowarList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, date, time;
        ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            date = view.findViewById(R.id.date);
            time = view.findViewById(R.id.time);
            icon = view.findViewById(R.id.imagetitle);
            // The colour is parsed once per holder, not on each bind, so a recycled row keeps the
            // colour it was created with. Color.parseColor throws IllegalArgumentException for a
            // string it cannot parse. The outer context must be set first, which the constructor
            // does.
            final int color = Color.parseColor(AppPreference.instance(context).athkari().color());
            title.setTextColor(color);
            date.setTextColor(color);
            time.setTextColor(color);
        }
    }


    public HistoryAdapter(Context context, List<HistoryEntity> sowarList) {
        this.context=context;
        this.sowarList = sowarList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_history_item, parent, false);

        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position runs from 0 to getItemCount() - 1. getIcon must return a drawable resource
        // id, because setImageResource expects one.
        final HistoryEntity entity = sowarList.get(position);
        holder.title.setText(entity.getSora());
        holder.date.setText(entity.getDate());
        holder.time.setText(entity.getTime());
        holder.icon.setImageResource(entity.getIcon());
    }

    @Override
    public int getItemCount() {
        return sowarList.size();
    }
}
