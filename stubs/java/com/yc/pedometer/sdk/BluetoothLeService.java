// Stand-in for the YC band SDK (vendor AAR, not served): BluetoothLeService, the SDK's connection to
// one band, here a link to the stand-in band in range (com.yc.pedometer.sim.CBand) instead of
// Bluetooth GATT. It reports to the listeners the app sets with a(..): connection results to e (20
// connected, 19 disconnected or failed, 7 version read), temperature results to the
// TemperatureListener. On connecting it stores the band's version and function lists in the SDK
// preferences (b.g.a.c.n.a) and syncs today's steps (to c_2's step listener and the o store) and,
// when the band has any, sleep. All callbacks run on the main thread.
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yc.pedometer.info.TemperatureInfo;
import com.yc.pedometer.sim.CBand;

import vendor.band.sdk.listener.RateCalibrationListener;
import vendor.band.sdk.listener.TemperatureListener;
import vendor.band.sdk.listener.TurnWristCalibrationListener;
import vendor.band.sdk.model.StepData;

public class BluetoothLeService implements CBand.Phone {
    private static BluetoothLeService running;

    final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private e resultListener;
    private TemperatureListener temperatureListener;
    private CBand band;

    private BluetoothLeService(Context context) {
        this.context = context;
    }

    static synchronized BluetoothLeService start(Context context) {
        if (running == null) {
            running = new BluetoothLeService(context);
        }
        return running;
    }

    /** The service, or null while nothing has started it. */
    static BluetoothLeService running() {
        return running;
    }

    /** The connected band, or null. */
    static CBand connectedBand() {
        BluetoothLeService service = running;
        return service == null ? null : service.band;
    }

    public void a(e listener) {
        resultListener = listener;
    }

    public void a(RateCalibrationListener listener) {
        // The stand-in band has no heart-rate calibration to report.
    }

    public void a(TurnWristCalibrationListener listener) {
        // The stand-in band has no raise-to-wake calibration to report.
    }

    public void a(TemperatureListener listener) {
        temperatureListener = listener;
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    void result(boolean result, int status) {
        post(() -> {
            if (resultListener != null) {
                resultListener.a(result, status);
            }
        });
    }

    void temperature(float temperature) {
        post(() -> {
            if (temperatureListener != null) {
                temperatureListener.onTestResult(new TemperatureInfo(temperature));
            }
        });
    }

    void connect(String address) {
        if (band != null) {
            result(true, 20);
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        CBand near = adapter != null && adapter.isEnabled() ? CBand.find(address) : null;
        if (near == null) {
            result(false, 19);
            return;
        }
        band = near;
        band.attach(this);
        context.getSharedPreferences(b.g.a.c.n.a, Context.MODE_PRIVATE).edit()
                .putString("ble_version", band.version)
                .putInt("function_list", band.functions)
                .putInt("function_list2", band.functions2)
                .apply();
        result(true, 20);
        result(true, 7);
        stepsChanged();
        if (band.sleepMinutes > 0) {
            c_2.sleepSynced();
        }
    }

    void disconnect() {
        if (band != null) {
            band.detach(this);
            band = null;
            result(true, 19);
        }
    }

    @Override
    public void stepsChanged() {
        CBand linked = band;
        if (linked == null) {
            return;
        }
        StepData data = new StepData(linked.steps, linked.distance, linked.calories, linked.runSteps,
                linked.runDistance, linked.runCalories, linked.runMinutes, linked.walkMinutes);
        o.a(context).put(b.g.a.c.f.a(0), data);
        c_2.steps(data);
    }

    @Override
    public void lost() {
        band = null;
        result(true, 19);
    }
}
