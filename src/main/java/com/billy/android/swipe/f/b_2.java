/*
 * Declares eight callbacks for the swipe events of a SmartSwipeWrapper, each taking the wrapper
 * and the SwipeConsumer involved. The methods share the names a, b and c and differ only in their
 * parameter lists. Those lists add a direction int, fraction values (overall and per axis), a
 * duration, or a flag with a closing fraction, so an implementer must match each overload exactly.
 * a_2 supplies empty versions of all of them.
 */
package com.billy.android.swipe.f;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;

/**
 * Callbacks for swipe events of a {@link SmartSwipeWrapper}.
 */
public interface b_2 {

    void a(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe);

    void a(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeDirection);

    void a(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeDirection, float fraction, float xFraction, float yFraction);

    void a(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeDirection, int swipeDuration, float currentFraction);

    void a(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeDirection, boolean isBeforeCanBeOpened, float fractionToClose);

    void b(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe);

    void b(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeDirection);

    void c(SmartSwipeWrapper SmartSwipeWrapper, SwipeConsumer smartSwipe, int swipeMenuDirection);
}
