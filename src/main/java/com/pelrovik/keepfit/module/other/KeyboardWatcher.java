/*
 * Detects the soft keyboard for one activity. On every global layout it compares the root view's
 * height with the window's visible frame and reports show and hide changes to an optional
 * listener. It registers on the content view's tree observer and as an app-wide lifecycle
 * callback. It undoes both and drops its references when that same activity is destroyed.
 */
package com.pelrovik.keepfit.module.other;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener, Application.ActivityLifecycleCallbacks {

    public interface KeyboardListener {

        void onKeyboardShown(int height);


        void onKeyboardHidden();
    }

    public static KeyboardWatcher attach(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    private int statusBarHeight;
    /**
     * Set when the keyboard appears and cleared when it hides, so each callback fires once per
     * change rather than on every layout pass.
     */
    private boolean keyboardShown;

    private View contentView;
    private KeyboardWatcher.KeyboardListener listener;
    private Activity activity;

    private KeyboardWatcher(Activity activity) {
        this.activity = activity;
        contentView = activity.findViewById(android.R.id.content);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // Stays 0 when the platform dimension is not found, and then shown heights include the
            // status bar.
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Lifecycle callbacks arrive for every activity in the application, so only the watched
        // activity triggers cleanup.
        if (this.activity == activity) {
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.activity = null;
            this.contentView = null;
            this.listener = null;
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Example: a root height of 2000 and a visible frame from 60 to 1200 give 2000 - 1140 =
        // 860. That is above 2000 / 4 = 500, so the keyboard counts as shown.
        int keyboardHeight = contentView.getRootView().getHeight() - (rect.bottom - rect.top);
        if (!keyboardShown && keyboardHeight > contentView.getRootView().getHeight() / 4) {
            keyboardShown = true;
            int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            // Outside fullscreen the visible frame excludes the status bar, so its height is
            // subtracted. In the example, a status bar of 60 reports 800.
            if ((activity.getWindow().getAttributes().flags & flag) != flag) {
                if (listener != null) {
                    listener.onKeyboardShown(keyboardHeight - statusBarHeight);
                }
            } else {
                if (listener != null) {
                    listener.onKeyboardShown(keyboardHeight);
                }
            }
        } else if (keyboardShown && keyboardHeight < contentView.getRootView().getHeight() / 4) {
            keyboardShown = false;
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    public void setListener(KeyboardWatcher.KeyboardListener listener) {
        this.listener = listener;
    }
}
