/* Stand-in for SmartRefreshLayout 1.x: the classic header, a line of text. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
    }

    /** Shows or hides the time of the last refresh; this header shows none. */
    public ClassicsHeader b(boolean show) {
        return this;
    }
}
