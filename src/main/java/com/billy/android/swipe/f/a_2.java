/*
 * Gives an empty body to every callback of b_2, so a listener can extend it and override only the
 * callbacks it needs instead of implementing all eight. Each method ignores its wrapper, consumer,
 * direction and fraction arguments and returns at once, so an instance used as is has no effect on
 * any swipe event.
 */
package com.billy.android.swipe.f;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;

/**
 * Class that implements all swipe listener methods giving no effect.
 */
public class a_2 implements b_2 {
    @Override
    public void a(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe) {

    }

    @Override
    public void a(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeDirection) {

    }

    @Override
    public void a(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeDirection, float fraction, float xFraction, float yFraction) {

    }

    @Override
    public void a(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeDirection, int swipeDuration, float currentFraction) {

    }

    @Override
    public void a(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeDirection, boolean isBeforeCanBeOpened, float fractionToClose) {

    }

    @Override
    public void b(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe) {

    }

    @Override
    public void b(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeDirection) {

    }

    @Override
    public void c(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeMenuDirection) {

    }
}
