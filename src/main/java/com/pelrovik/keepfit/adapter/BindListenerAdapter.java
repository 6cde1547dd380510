/*
 * Generic list adapter that leaves row binding to a caller-supplied listener: each time the base
 * adapter binds a row, convert hands the row holder and its item to that listener.
 */
package com.pelrovik.keepfit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BindListenerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private OnBindListener listener;

    public BindListenerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T t) {
        // Without a listener the row keeps whatever the inflated layout shows.
        if (listener != null) listener.onBind(helper, t);
    }

    public void setListener(OnBindListener listener) {
        this.listener = listener;
    }

    public interface OnBindListener<T> {
        void onBind(BaseViewHolder helper, T t);
    }
}
