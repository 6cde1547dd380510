/*
 * Keeps a list of items of type T behind a BaseAdapter, and each change (bulk add, set, insert,
 * append, remove, clear) sends the matching row notification. Subclasses supply the view holders,
 * and ButterKnife binds their fields when each holder is created.
 */
package com.pelrovik.keepfit.module.common;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> 数据格式
 */
public abstract class ItemListAdapter<T> extends BaseAdapter<ItemListAdapter.ItemHolder> {

    public ItemListAdapter(Context context) {
        super(context);
    }

    public void addItems(List<T> items) {
        if (items == null) {
            return;
        }
        if (items.size() == 0) {
            return;
        }
        // When the current list is null or empty, the caller's list object becomes the backing
        // list through setItems and a full refresh. Otherwise the new items are appended and only
        // their range is announced: 4 existing plus 3 new gives start 7 - 3 = 4 and count 3.
        if (this.items == null || this.items.size() == 0) {
            setItems(items);
        } else {
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    private List<T> items;

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Needs a list to have been set, and pos must lie in 0..size-1.
     */
    public T getItem(int pos) {
        return items.get(pos);
    }

    public void removeItem(int index) {
        items.remove(index);
        notifyItemRemoved(index);
    }

    public void clearItems() {
        if (items == null || items.size() == 0) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * @return 获取数据列表
     */
    public List<T> getItems() {
        return items;
    }

    public void insertItem(int index, T item) {
        int position;
        if (items == null) {
            items = new ArrayList<>();
        }
        // An index at or past the end appends. For example, size 3 with index 7 appends and
        // notifies position 3.
        if (index < items.size()) {
            items.add(index, item);
            position = index;
        } else {
            items.add(item);
            position = items.size() - 1;
        }
        notifyItemInserted(position);
    }

    public void addItem(T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        insertItem(items.size(), item);
    }

    public abstract class ItemHolder extends BaseAdapter.ViewHolder {

        public ItemHolder(int id) {
            super(id);
            ButterKnife.bind(this, itemView);
        }

        public ItemHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
