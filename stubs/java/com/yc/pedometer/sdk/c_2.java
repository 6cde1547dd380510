// Stand-in for the YC band SDK (vendor AAR, not served; obfuscated name c_2): the data processor, one
// per process, that hands what the band reports to the app's listeners, set with a(..): steps (n),
// blood pressure (b_2), heart rate (h) and "sleep synced" (k). Callbacks run on the main thread.
package com.yc.pedometer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import vendor.band.sdk.model.StepData;

public class c_2 {
    private static c_2 instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private n stepListener;
    private b_2 bloodPressureListener;
    private h rateListener;
    private k sleepListener;

    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public void a(n listener) {
        stepListener = listener;
    }

    public void a(b_2 listener) {
        bloodPressureListener = listener;
    }

    public void a(h listener) {
        rateListener = listener;
    }

    public void a(k listener) {
        sleepListener = listener;
    }

    static void steps(StepData data) {
        c_2 p = instance;
        if (p != null) {
            p.handler.post(() -> {
                if (p.stepListener != null) {
                    p.stepListener.a(data);
                }
            });
        }
    }

    static void bloodPressure(int high, int low, int status) {
        c_2 p = instance;
        if (p != null) {
            p.handler.post(() -> {
                if (p.bloodPressureListener != null) {
                    p.bloodPressureListener.a(high, low, status);
                }
            });
        }
    }

    static void rate(int rate, int status) {
        c_2 p = instance;
        if (p != null) {
            p.handler.post(() -> {
                if (p.rateListener != null) {
                    p.rateListener.a(rate, status);
                }
            });
        }
    }

    static void sleepSynced() {
        c_2 p = instance;
        if (p != null) {
            p.handler.post(() -> {
                if (p.sleepListener != null) {
                    p.sleepListener.a();
                }
            });
        }
    }
}
