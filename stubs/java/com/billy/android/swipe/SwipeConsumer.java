// Stand-in for com.billy.android.swipe.SwipeConsumer of SmartSwipe (luckybilly, JCenter only, not
// served; the obfuscated com.billy.android.swipe.c_2). Edge swipe back: a drag that starts at the
// left edge moves the wrapped content right; released past a third of the width it slides out and
// the activity finishes, otherwise it slides back.
package com.billy.android.swipe;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Unlike SmartSwipe, where SwipeConsumer is an abstract base class that subclasses such as
 * SlidingConsumer extend, this stub is a concrete class built around one activity. It is fixed to
 * swiping back from the left edge and takes no direction or edge settings.
 */
public class SwipeConsumer {

    private final Activity activity;
    private final float edgeSize;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean tracking;

    public SwipeConsumer(Activity activity) {
        this.activity = activity;
        this.edgeSize = 20 * activity.getResources().getDisplayMetrics().density;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    boolean shouldIntercept(SmartSwipeWrapper wrapper, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tracking = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (downX <= edgeSize && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    tracking = true;
                }
                return tracking;
            default:
                return false;
        }
    }

    boolean onTouch(SmartSwipeWrapper wrapper, MotionEvent event) {
        if (!tracking || wrapper.getChildCount() == 0) {
            return false;
        }
        View content = wrapper.getChildAt(0);
        float dx = Math.max(0, event.getX() - downX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && dx > wrapper.getWidth() / 3f) {
                    content.animate().translationX(wrapper.getWidth()).withEndAction(() -> {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }).start();
                } else {
                    content.animate().translationX(0).start();
                }
                return true;
            default:
                return true;
        }
    }
}
