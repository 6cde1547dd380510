/*
 * Renders each permission entry with title, content and an action button. The button's background
 * and label show whether the permission is open, and taps on it go to the adapter's child click
 * listener.
 */
package com.pelrovik.keepfit.device.adapter;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.PermissionSetInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PermissionSetAdapter extends BaseQuickAdapter<PermissionSetInfo,BaseViewHolder> {

    public PermissionSetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionSetInfo item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.content,item.getContent());
        helper.setBackgroundRes(R.id.action,item.isOpen() ? R.drawable.gray_rect_round :
                R.drawable.blue_rect_round);
        helper.setText(R.id.action,item.isOpen() ? "已开启" : "设置");
        // Registers the action view so that its taps reach BaseQuickAdapter's item child click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.action);
    }
}
