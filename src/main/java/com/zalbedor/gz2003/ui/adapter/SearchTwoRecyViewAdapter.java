/*
 * Shows a list of strings as single-TextView rows of item_history. A tap calls the listener with
 * the row's text. setData replaces the list and redraws all rows, and the adapter keeps no other
 * state.
 */
package com.zalbedor.gz2003.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cbd.zhijiaodaoh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history rows; a tap hands the row's text to the listener.
 */
public class SearchTwoRecyViewAdapter extends RecyclerView.Adapter<SearchTwoRecyViewAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    /**
     * Starts as an empty list, so the adapter shows no rows until setData is called.
     */
    private List<String> data = new ArrayList<>();
    private final OnItemClickListener listener;

    public SearchTwoRecyViewAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated root is cast to TextView, so item_history's root view must be a TextView.
        // It serves as both the row and its text.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String text = data.get(position);
        holder.text.setText(text);
        // The lambda captures the text rather than the position, and each bind replaces the old
        // listener, so a recycled row reports what it currently shows.
        holder.text.setOnClickListener(v -> listener.onItemClick(text));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
