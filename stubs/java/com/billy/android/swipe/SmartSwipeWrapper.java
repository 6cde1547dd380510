// Stand-in for com.billy.android.swipe.SmartSwipeWrapper of SmartSwipe (luckybilly, JCenter only,
// not served): the layout around a swipeable view, handing its touches to a SwipeConsumer.
package com.billy.android.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SmartSwipeWrapper extends FrameLayout {

    private SwipeConsumer consumer;

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    public void setConsumer(SwipeConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (consumer != null && consumer.shouldIntercept(this, event)) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (consumer != null && consumer.onTouch(this, event)) || super.onTouchEvent(event);
    }
}
