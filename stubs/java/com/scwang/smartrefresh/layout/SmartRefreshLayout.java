/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves
 * (the served 2.x is built on the old support library and does not compile here). Pull to refresh
 * is androidx's SwipeRefreshLayout; its spinner stands in for the classic header.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d_2;

public class SmartRefreshLayout extends SwipeRefreshLayout implements j {

    /** Makes the header or footer view a refresh layout shows. */
    public interface ViewCreator {
        View create(Context context, j layout);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The spinner stands in for every header: the creator is not needed. */
    public static void setDefaultRefreshHeaderCreator(ViewCreator creator) {
    }

    /** Nothing loads more, so no footer is made. */
    public static void setDefaultRefreshFooterCreator(ViewCreator creator) {
    }

    /** Load-more on or off: this layout only refreshes, so there is nothing to switch. */
    public void h(boolean enableLoadMore) {
    }

    /** Sets the listener called when the user pulls to refresh. */
    public void a(d_2 listener) {
        setOnRefreshListener(() -> listener.b(this));
    }

    /** Ends the refresh: the spinner goes away. */
    public void c() {
        setRefreshing(false);
    }
}
