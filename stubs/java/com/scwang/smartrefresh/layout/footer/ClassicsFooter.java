/* Stand-in for SmartRefreshLayout 1.x: the classic footer, a line of text with an icon. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
    }

    /** Size of the footer's icon, in dp. */
    public ClassicsFooter a(float sizeDp) {
        setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, getResources().getDisplayMetrics()));
        return this;
    }
}
