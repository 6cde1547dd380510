// Stand-in for com.hjq.base.BaseAdapter of the app's "base" module (AndroidProject template, never
// published; the obfuscated com.hjq.base.c_2, its ViewHolder was c_2.h). A RecyclerView adapter
// whose holders inflate their own layout and bind themselves by position, and which gives the
// RecyclerView its layout manager when it has none.
package com.hjq.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends BaseAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;
    private RecyclerView recyclerView;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindData(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(createLayoutManager(context));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    /** The layout manager given to a RecyclerView that has none: a vertical list by default. */
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        /** Inflates the item layout into the adapter's RecyclerView. */
        public ViewHolder(int layoutId) {
            this(LayoutInflater.from(context).inflate(layoutId, recyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindData(int position);
    }
}
