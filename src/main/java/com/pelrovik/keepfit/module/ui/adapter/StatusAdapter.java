/*
 * Shows a list of strings, one per row, each put as-is into the text view of R.layout.item_status.
 */
package com.pelrovik.keepfit.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.ItemListAdapter;

public final class StatusAdapter extends ItemListAdapter<String> {

    public StatusAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Parent and viewType are ignored, so every row uses the same holder and layout.
        return new ViewHolder();
    }

    final class ViewHolder extends ItemListAdapter<String>.ItemHolder {

        @BindView(R.id.tv_text) TextView mTextView;

        ViewHolder() {
            super(R.layout.item_status);
        }

        @Override
        public void bindData(int position) {
            mTextView.setText(getItem(position));
        }
    }
}
