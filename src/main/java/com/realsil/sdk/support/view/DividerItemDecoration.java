package com.realsil.sdk.support.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * The list divider of the given orientation, inset by insetDp at the start of each line.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation, int insetDp) {
        super(context, orientation);
        Drawable divider = getDrawable();
        if (divider != null) {
            int inset = Math.round(insetDp * context.getResources().getDisplayMetrics().density);
            setDrawable(new InsetDrawable(divider, inset, 0, 0, 0));
        }
    }
}
