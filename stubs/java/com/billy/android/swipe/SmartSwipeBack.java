// Stand-in for com.billy.android.swipe.SmartSwipeBack of SmartSwipe (luckybilly, JCenter only, not
// served; the obfuscated com.billy.android.swipe.b_2). Swipe back for every activity the filter
// accepts: its content is wrapped in a SmartSwipeWrapper whose SwipeConsumer finishes the activity
// when the content is dragged right from the left edge.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public final class SmartSwipeBack {

    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    private SmartSwipeBack() {
    }

    public static void activitySlidingBack(Application application, final ActivitySwipeBackFilter filter) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The content view is set in the activity's onCreate, so it is wrapped on first start.
                ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SmartSwipeWrapper
                        || !filter.onFilter(activity)) {
                    return;
                }
                View content = decor.getChildAt(0);
                decor.removeView(content);
                SmartSwipeWrapper wrapper = new SmartSwipeWrapper(activity);
                wrapper.addView(content);
                wrapper.setConsumer(new SwipeConsumer(activity));
                decor.addView(wrapper, 0);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
