package com.pelrovik.keepfit.module.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a text view: each tick shows the whole seconds left, the end shows the finish
 * text and calls the finish listener.
 */
public final class CountDownHelper {

    public interface CountDownFinishListener {
        void onFinish();
    }

    private final CountDownTimer timer;
    private CountDownFinishListener finishListener;

    public CountDownHelper(long millisInFuture, long countDownInterval, final TextView textView, final String finishText) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                textView.setText(finishText);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
    }

    public void setFinishListener(CountDownFinishListener listener) {
        this.finishListener = listener;
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
