/*
 * Both constructors end in the two-argument one, which fixes the offscreen limit after the
 * superclass has read its attributes. setOnPageChangeListener wraps the app's three-method
 * listener in a ViewPager OnPageChangeListener and swaps out the previously added wrapper, so the
 * latest listener is the only one this class feeds.
 */
package com.pelrovik.keepfit.module.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the health detail pages. It keeps the fewest pages around the current one that
 * ViewPager allows (one on each side) and reports page changes to one PageChangeListener.
 */
public class NoPreloadViewPager extends ViewPager {

    public interface PageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * Holds the wrapper added last so the next call can remove it. It is null before the first
     * call.
     */
    private OnPageChangeListener pageChangeListener;

    public NoPreloadViewPager(Context context) {
        this(context, null);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so it applies on top of whatever the superclass constructor set up.
        setOffscreenPageLimit(1);
    }

    public void setOnPageChangeListener(final PageChangeListener listener) {
        // Without this removal each call would add another wrapper, and every page event would
        // reach every listener ever set.
        if (pageChangeListener != null) {
            removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The listener is captured from the call. Passing null throws a
                // NullPointerException on the first page event, not at registration.
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        addOnPageChangeListener(pageChangeListener);
    }
}
