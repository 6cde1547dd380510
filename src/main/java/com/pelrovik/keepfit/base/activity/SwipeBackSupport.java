package com.pelrovik.keepfit.base.activity;

/**
 * A screen that says whether it closes with a swipe from the left edge (asked once per screen
 * when it is created).
 */
public interface SwipeBackSupport {
    boolean isSwipeBackEnabled();
}
