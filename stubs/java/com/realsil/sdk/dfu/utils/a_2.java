// Stand-in for rtk-dfu's DFU adapter base under the obfuscated name com.realsil.sdk.dfu.utils.a_2
// (Realtek rtk-dfu, not served), with the members the OTA screens call on it: a(options) connect,
// e() disconnect, g() the work modes the device offers, a(int) one of them, a(config, device, b)
// start an update, a(boolean) answer "activate the new image?", n() close. A subclass supplies the
// transport (open, install). The update reads the image file named in the config with the loader
// (l.b_2), checks it against the version the device reports now, sends it in steps reporting
// progress, waits for the activation answer and has the device take the new version. Every report
// goes to the registered callback on the main thread.
package com.realsil.sdk.dfu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.model.BinInfo;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.model.Throughput;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 {
    /** connection states (b_2.a(int)) */
    protected static final int STATE_CONNECTED = 527, STATE_DISCONNECTED = 4097;
    /** process states (b_2.a(int, Throughput)), as DfuTextMapper names them */
    static final int START = 514, PREPARE = 517, ENTER_OTA = 518, TRANSFER = 521, PENDING_ACTIVE = 523,
            ACTIVATING = 524, DONE = 258, ABORTED = 259;
    /** error types and codes (b_2.a(int, int)): R.array.connection_error_code and error_code */
    protected static final int CONNECTION_ERROR = 0, DFU_ERROR = 1, FAILED_TO_ESTABLISH = 62;
    static final int ERROR_ABORTED = 259, ERROR_FAILED = 260;
    /** work modes the devices offer: silent (the device keeps working while it takes the image) */
    private static final int[] WORK_MODES = {16};
    private static final int CHUNK = 256;
    private static final long STEP_MS = 20;

    protected final Context context;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected c_2.b_2 callback;
    protected volatile OtaDeviceInfo deviceInfo;
    private Update update;

    protected a_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Connects to the device the options name; its info, or null when no device answers. */
    protected abstract OtaDeviceInfo open(b_2 options);

    /** The device's info as it reports it now, or null when it is gone. */
    protected abstract OtaDeviceInfo read(String address);

    /** The device takes the image it was sent: from now on it runs that version. */
    protected abstract void install(String address, int version);

    public boolean a(b_2 options) {
        OtaDeviceInfo info = options.address == null ? null : open(options);
        handler.post(() -> {
            deviceInfo = info;
            if (callback == null) {
                return;
            }
            if (info != null) {
                callback.a(STATE_CONNECTED);
            } else {
                callback.a(CONNECTION_ERROR, FAILED_TO_ESTABLISH);
            }
        });
        return info != null;
    }

    public void e() {
        if (deviceInfo == null) {
            return;
        }
        deviceInfo = null;
        handler.post(() -> {
            if (callback != null) {
                callback.a(STATE_DISCONNECTED);
            }
        });
    }

    public List<OtaModeInfo> g() {
        ArrayList<OtaModeInfo> modes = new ArrayList<>();
        if (deviceInfo != null) {
            for (int mode : WORK_MODES) {
                modes.add(new OtaModeInfo(mode));
            }
        }
        return modes;
    }

    /** The mode if the connected device offers it, otherwise null. */
    public OtaModeInfo a(int workMode) {
        for (OtaModeInfo mode : g()) {
            if (mode.getWorkmode() == workMode) {
                return mode;
            }
        }
        return null;
    }

    /**
     * Starts the update; false (and nothing reported) when one is running, no device is connected
     * or the config names no file. A file that cannot be read, is not a whole image, or is not
     * newer than the device's firmware is reported as an error.
     */
    public boolean a(DfuConfig config, OtaDeviceInfo device, boolean b) {
        OtaDeviceInfo connected = deviceInfo;
        if (update != null || connected == null || config == null || config.getFilePath() == null) {
            return false;
        }
        update = new Update(connected.getMacAddress(), config);
        handler.post(update::begin);
        return true;
    }

    /** The answer to PENDING_ACTIVE: true has the device take the new image, false drops it. */
    public void a(boolean activate) {
        handler.post(() -> {
            if (update != null && update.pending) {
                update.activate(activate);
            }
        });
    }

    /** Stops a running update. */
    protected void abort() {
        handler.post(() -> {
            if (update != null) {
                update.aborted = true;
                if (update.pending) {
                    update.activate(false);
                }
            }
        });
    }

    /** true while an update runs */
    protected boolean busy() {
        return update != null;
    }

    /** Closes the adapter: a running update stops and nothing more is reported. */
    public void n() {
        if (update != null) {
            update.aborted = true;
        }
        handler.removeCallbacksAndMessages(null);
        update = null;
        callback = null;
        deviceInfo = null;
    }

    private void process(int state, long startedAt, int bytes) {
        if (callback != null) {
            long ms = Math.max(1, android.os.SystemClock.uptimeMillis() - startedAt);
            callback.a(state, new Throughput((int) (bytes * 1000L / ms)));
        }
    }

    private void fail(int code) {
        update = null;
        if (callback != null) {
            callback.a(DFU_ERROR, code);
        }
    }

    /** One update, run step by step on the main thread. */
    private final class Update {
        final String address;
        final DfuConfig config;
        final long startedAt = android.os.SystemClock.uptimeMillis();
        BinInfo image;
        int sent;
        boolean pending;
        volatile boolean aborted;

        Update(String address, DfuConfig config) {
            this.address = address;
            this.config = config;
        }

        void begin() {
            process(START, startedAt, 0);
            OtaDeviceInfo now = read(address);
            if (now == null) {
                update = null;
                if (callback != null) {
                    callback.a(CONNECTION_ERROR, FAILED_TO_ESTABLISH);
                }
                return;
            }
            try {
                image = com.realsil.sdk.dfu.l.b_2.a(new com.realsil.sdk.dfu.l.d_2.b_2().a(context)
                        .a(config.getFilePath()).b(config.getFileSuffix()).a(now).b(config.getFileIndicator()).a());
            } catch (DfuException e) {
                fail(ERROR_FAILED);
                return;
            }
            if (image.h != 0 || image.q.isEmpty()) {
                fail(ERROR_FAILED);
                return;
            }
            process(PREPARE, startedAt, 0);
            if (config.r() == 0) {
                // normal mode: the device leaves its normal work for the update
                process(ENTER_OTA, startedAt, 0);
            }
            process(TRANSFER, startedAt, 0);
            handler.postDelayed(this::send, STEP_MS);
        }

        void send() {
            if (aborted) {
                stop();
                return;
            }
            int total = image.singleImage().size();
            sent = Math.min(total, sent + CHUNK);
            if (callback != null) {
                callback.a(new DfuProgressInfo(sent, total));
            }
            if (sent < total) {
                handler.postDelayed(this::send, STEP_MS);
            } else {
                pending = true;
                process(PENDING_ACTIVE, startedAt, sent);
            }
        }

        void activate(boolean yes) {
            pending = false;
            if (!yes || aborted) {
                stop();
                return;
            }
            process(ACTIVATING, startedAt, sent);
            install(address, image.singleImage().version);
            OtaDeviceInfo now = read(address);
            if (now != null) {
                deviceInfo = now;
            }
            update = null;
            process(DONE, startedAt, sent);
        }

        void stop() {
            process(ABORTED, startedAt, sent);
            fail(ERROR_ABORTED);
        }
    }
}
