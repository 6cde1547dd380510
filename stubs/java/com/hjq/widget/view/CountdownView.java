// Stand-in for com.hjq.widget.view.CountdownView of the app's "widget" module (AndroidProject
// template, never published). The "send code" button: start() disables it and counts the seconds
// down in its text; at zero it shows its own text again and can be pressed again.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence originalText;
    private int remaining;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        originalText = getText();
        setEnabled(false);
        remaining = TOTAL_SECONDS;
        removeCallbacks(this);
        post(this);
    }

    private void stop() {
        removeCallbacks(this);
        remaining = 0;
        setText(originalText);
        setEnabled(true);
    }

    @Override
    public void run() {
        if (remaining == 0) {
            stop();
            return;
        }
        setText(remaining + " s");
        remaining--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
