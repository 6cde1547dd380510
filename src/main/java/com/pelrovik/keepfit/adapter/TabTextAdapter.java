/*
 * Tab strip adapter that shows each string as a tab and remembers one selected position. convert
 * styles the selected row at 15sp in #FF7E00 bold and every other row at 13sp in #666666. A tap
 * updates the selection, reports the tab text to the listener and rebinds every row so the styling
 * moves.
 */
package com.pelrovik.keepfit.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.pelrovik.keepfit.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TabTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab looks selected before any tap.
     */
    private int selectedPosition = 0;
    private OnTabSelectListener listener;

    public TabTextAdapter(List<String> list) {
        super(R.layout.item_tab_text, list);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        TextView mTvTitle = (TextView) helper.getView(R.id.tv_item_tab);
        mTvTitle.setText(s);
        if (selectedPosition == helper.getLayoutPosition()) {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mTvTitle.setTextColor(Color.parseColor("#FF7E00"));
            mTvTitle.getPaint().setFakeBoldText(true);
        } else {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mTvTitle.setTextColor(Color.parseColor("#666666"));
            mTvTitle.getPaint().setFakeBoldText(false);
        }

        // Taps do nothing until a listener is set. The position is read at click time, not at bind
        // time. For example, tapping row 2 while row 0 is selected stores 2, and the full rebind
        // turns row 0 grey and row 2 orange.
        mTvTitle.setOnClickListener(view -> {
            if (listener != null) {
                selectedPosition = helper.getLayoutPosition();
                listener.onSelected(s);
                notifyDataSetChanged();
            }
        });
    }

    public interface OnTabSelectListener {
        void onSelected(String s);
    }
}
