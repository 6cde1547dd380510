/*
 * Lays out a settings row as two stacked text views: the title, from android:title or setTitle,
 * and the value beneath it, whose text and colour callers change.
 */
package com.realsil.sdk.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A settings row: the title (android:title in the layout, or setTitle) with the value under it.
 */
public class SettingsItem extends RelativeLayout {
    private final TextView titleView;
    private final TextView subTitleView;

    public SettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        // The title needs an id so that the value's BELOW rule can point at it; generateViewId
        // gives one that cannot clash with ids from resources.
        titleView.setId(generateViewId());
        subTitleView = new TextView(context);
        // Reads only android:title; the array is recycled at once because TypedArray instances are
        // pooled.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        titleView.setText(a.getText(0));
        a.recycle();
        LayoutParams below = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        below.addRule(BELOW, titleView.getId());
        addView(titleView);
        addView(subTitleView, below);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public CharSequence getSubTitle() {
        return subTitleView.getText();
    }

    public void setSubTitle(CharSequence subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setSubTitle(int resId) {
        subTitleView.setText(resId);
    }

    public void setSubTextColor(int color) {
        subTitleView.setTextColor(color);
    }
}
