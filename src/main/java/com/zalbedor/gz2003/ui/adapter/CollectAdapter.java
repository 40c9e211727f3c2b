/*
 * Binds a list of PoiBean to rows of item_collect, showing each place's name and address. A tap on
 * a row calls the listener with that row's PoiBean. setData replaces the list and redraws every
 * row. getData hands back the same list the adapter reads from.
 */
package com.zalbedor.gz2003.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.entity.PoiBean;

import java.util.List;

/**
 * Favourite places: name and address; a tap hands the place to the listener.
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {

    public interface OnCollectClickListener {
        void onItemClick(PoiBean poiBean);
    }

    private final Context context;
    /**
     * Not final, because setData swaps in a new list. getData returns this very reference, so
     * edits made through it show only after a notify call.
     */
    private List<PoiBean> data;
    private final OnCollectClickListener listener;

    public CollectAdapter(Context context, List<PoiBean> data, OnCollectClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    public List<PoiBean> getData() {
        return data;
    }

    public void setData(List<PoiBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row's layout params come from the
        // RecyclerView while RecyclerView itself attaches the row.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiBean poiBean = data.get(position);
        holder.name.setText(poiBean.getName());
        holder.address.setText(poiBean.getAddress());
        // The click lambda captures this row's PoiBean. Each bind replaces the previous listener,
        // so a recycled holder always reports the place it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(poiBean));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
        }
    }
}
