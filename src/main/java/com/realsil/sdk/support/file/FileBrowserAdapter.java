/*
 * Adapter over a fixed list of file browser choices read from string array resources. Row labels
 * come from rtk_app_file_browser, and each item's value comes from rtk_app_file_browser_action at
 * the same position, so both arrays must match in length and order.
 */
package com.realsil.sdk.support.file;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.realsil.sdk.support.R;

public class FileBrowserAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Resources resources;

    public FileBrowserAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        // The label array alone sets the row count.
        return resources.getStringArray(R.array.rtk_app_file_browser).length;
    }

    @Override
    public Object getItem(int position) {
        return resources.getStringArray(R.array.rtk_app_file_browser_action)[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rtk_file_explorer_item, parent, false);
        }
        final TextView tv = (TextView) convertView;
        tv.setText(resources.getStringArray(R.array.rtk_app_file_browser)[position]);
        // The start-side compound drawable gets the row position as its level, so the layout must
        // define one. This lets the drawable vary from row to row.
        tv.getCompoundDrawablesRelative()[0].setLevel(position);
        return convertView;
    }
}
