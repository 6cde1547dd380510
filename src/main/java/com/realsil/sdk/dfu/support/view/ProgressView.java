package com.realsil.sdk.dfu.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.realsil.sdk.dfu.model.DfuProgressInfo;

/**
 * The DFU progress block: a message line, the progress bar (a) and a progress text. Progress type
 * 0 shows the percentage in the text; any other type shows the bar alone. With the throughput on,
 * the text gives the transferred bytes too.
 */
public class ProgressView extends LinearLayout {
    public ProgressBar a;
    private final TextView messageView;
    private final TextView progressView;
    private boolean throughputEnabled;
    private int progressType;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageView = new TextView(context);
        a = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        a.setMax(100);
        progressView = new TextView(context);
        addView(messageView);
        addView(a);
        addView(progressView);
    }

    /** null hides the message */
    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    /** null clears the progress */
    public void setProgress(DfuProgressInfo progressInfo) {
        a.setProgress(progressInfo == null ? 0 : progressInfo.k());
        if (progressInfo == null || progressType != 0) {
            progressView.setText(null);
        } else {
            progressView.setText(throughputEnabled ? progressInfo.toString() : progressInfo.k() + "%");
        }
    }

    public void setThoughputEnabled(boolean enabled) {
        throughputEnabled = enabled;
    }

    public void setProgressType(int progressType) {
        this.progressType = progressType;
    }
}
