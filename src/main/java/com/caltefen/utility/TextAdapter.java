/*
 * Shows each string as a padded TextView row. When a listener is given, it tracks one chosen row:
 * a tap records the row's position, rebinds every row so that only this one is green, then reports
 * the position. getChosen returns -1 until the first tap, and without a listener the rows get no
 * click handler.
 */
package com.caltefen.utility;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lists texts, a row each. With a listener, a tap marks the row as the chosen one and tells the
 * listener its position.
 */
public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {

    public interface OnChooseListener {
        void onChoose(int position);
    }

    private List<String> rows;
    private OnChooseListener listener;
    private int chosen = -1;

    public TextAdapter(List<String> rows, OnChooseListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    public int getChosen() {
        return chosen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(rows.get(position));
        // Color 0 clears the green from a recycled view that showed the earlier choice.
        view.setBackgroundColor(position == chosen ? 0xFFC8E6C9 : 0);
        if (listener != null) {
            view.setOnClickListener(v -> {
                // The position is read at tap time, because the one bound earlier can be stale.
                // notifyDataSetChanged then repaints the old choice too.
                chosen = holder.getAdapterPosition();
                notifyDataSetChanged();
                listener.onChoose(chosen);
            });
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
