package com.billy.android.swipe.f;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.c_2;

/**
 * Class that implements all swipe listener methods giving no effect.
 */
public class a_2 implements b_2 {
    /**
     * Every callback has an empty body, so a subclass can override just the events it cares about
     * and all others are ignored.
     */
    @Override
    public void a(SmartSwipeWrapper SmartSwipeWrapper, c_2 smartSwipe) {

    }

    @Override
    public void a(SmartSwipeWrapper SmartSwipeWrapper, c_2 smartSwipe, int swipeDirection) {

    }

    @Override
    public void a(SmartSwipeWrapper SmartSwipeWrapper, c_2 smartSwipe, int swipeDirection, float fraction, float xFraction, float yFraction) {

    }

    @Override
    public void a(SmartSwipeWrapper SmartSwipeWrapper, c_2 smartSwipe, int swipeDirection, int swipeDuration, float currentFraction) {

    }

    @Override
    public void a(SmartSwipeWrapper SmartSwipeWrapper, c_2 smartSwipe, int swipeDirection, boolean isBeforeCanBeOpened, float fractionToClose) {

    }

    @Override
    public void b(SmartSwipeWrapper SmartSwipeWrapper, c_2 smartSwipe) {

    }

    @Override
    public void b(SmartSwipeWrapper SmartSwipeWrapper, c_2 smartSwipe, int swipeDirection) {

    }

    @Override
    public void c(SmartSwipeWrapper SmartSwipeWrapper, c_2 smartSwipe, int swipeMenuDirection) {

    }
}
