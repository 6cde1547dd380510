/*
 * Runs a firmware update over Bluetooth for a connected device. onCreate binds the views, turns on
 * or sets up Bluetooth, gives dfuCallback to the DFU controller and starts an Aria download from
 * Cache.downLoadUrl. When the download completes, the downloaded path replaces Cache.otaPath and
 * refreshView parses and checks the image against otaDeviceInfo. The Start button is enabled only
 * when both the image and the device info are present. The callback methods move their work onto
 * the UI thread with runOnUiThread and update otaDeviceInfo, dfuImage and dfuMode, which
 * refreshView and the click handlers then read. applyDfuSettings copies stored DfuSettings and
 * OtaConfigManager values into the DFU config.
 */
package com.pelrovik.keepfit.ota.function;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import b.f.a.b.d.a_2;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.config.ota.OtaConfigManager;
import com.pelrovik.keepfit.entity.Cache;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.github.clans.fab.FloatingActionButton;
import com.hjq.bar.TitleBar;
import com.realsil.sdk.core.bluetooth.e;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.Throughput;
import com.realsil.sdk.dfu.support.settings.DfuSettings;
import com.realsil.sdk.dfu.support.view.ProgressView;
import com.realsil.sdk.dfu.utils.f;
import com.realsil.sdk.support.scanner.ScannerActivity;
import com.realsil.sdk.support.view.SettingsItem;

/**
 * Implements the Aria download listener itself, so Aria.download(this).register() in onCreate
 * routes the onTask callbacks to this instance.
 */
public class RcuOtaActivity extends BaseBluetoothDfuActivity<f> implements com.arialyy.aria.core.download.DownloadTaskListener {

    /**
     * These view fields are filled by the findViewById calls in onCreate, before setupViews
     * attaches listeners to them.
     */
    ProgressBar progressBar;

    RecyclerView recyclerView;

    TitleBar titleBar;

    Toolbar toolbar;

    Button stopButton;

    Button startButton;

    ProgressView progressView;

    SettingsItem deviceItem;

    SettingsItem stateItem;

    SettingsItem fileItem;

    FloatingActionButton fab;

    SlidingPaneLayout slidingPane;

    AppCompatImageView headerImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rcu_ota);

        // Starts from the cached path. onTaskComplete replaces it once the download has finished.
        filePath = Cache.otaPath;

        headerImage = findViewById(R.id.id_iv_sliding);

        recyclerView = findViewById(R.id.id_recycler_view);
        titleBar = findViewById(R.id.id_title_bar);
        toolbar = findViewById(R.id.id_toolbar);
        stopButton = findViewById(R.id.id_stop);
        startButton = findViewById(R.id.id_start);
        progressView = findViewById(R.id.id_progressView);
        deviceItem = findViewById(R.id.id_item_device);
        stateItem = findViewById(R.id.id_item_state);
        fileItem = findViewById(R.id.id_item_file);
        fab = findViewById(R.id.fab);
        slidingPane = findViewById(R.id.id_slidingpanelayout);
        progressBar = findViewById(R.id.id_ota_progressBar);

        // Made visible and given the horizontal drawable here. The progress callback later writes
        // progressInfo.k() into this same member.
        progressView.a.setVisibility(View.VISIBLE);
        progressView.a.setProgressDrawable(getDrawable(R.drawable.ota_process_horizontal));

        // Must run after every findViewById above, because it adds listeners to those fields and
        // clears progressView's message.
        setupViews();

        checkBleSupport();

        // Only one branch runs: Bluetooth is either requested to be enabled or, when it is already
        // on, set up directly.
        if (!isBluetoothEnabled()) {
            requestEnableBluetooth();
        }else{
            initBluetooth();
        }
        // getDfuController creates the controller on first use, so dfuCallback is attached to the
        // same instance that later calls use.
        getDfuController().b(dfuCallback);
        loadImage();

        // Only the left title-bar action does anything: it closes the screen. Title and right
        // clicks are ignored.
        titleBar.setOnTitleBarListener(new com.hjq.bar.OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        // Registration has to come before the task is created so that onTaskComplete reaches this
        // instance. onDestroy undoes it.
        com.arialyy.aria.core.Aria.download(this).register();
        // The millisecond timestamp gives each call its own file name in app-private storage, so a
        // file from an earlier run is never overwritten or reused.
        String path = getFilesDir() + "/update_" + System.currentTimeMillis() + ".bin";
        com.arialyy.aria.core.download.target.HttpBuilderTarget downloadTarget = com.arialyy.aria.core.Aria.download(this).load(Cache.downLoadUrl);
        downloadTarget.setFilePath(path);
        // Swaps in FileLength so the total size is read from the Content-Length header no matter
        // how its name is capitalised.
        downloadTarget.option(new com.arialyy.aria.core.common.HttpOption().setFileLenAdapter(new FileLength()));
        // Starts the task. Completion comes back through onTaskComplete, and every other event is
        // ignored.
        downloadTarget.create();
        showShortToast("文件下载中，请勿操作");

    }

    /**
     * The file's length from its Content-Length header, whatever the case of the header's name
     * (HTTP names are case-free; Aria's own reader asks for "Content-Length" only).
     */
    static final class FileLength implements com.arialyy.aria.core.processor.IHttpFileLenAdapter {
        /**
         * Takes the first entry whose name matches Content-Length and has at least one value, and
         * parses only its first value; for example {"content-length": ["2048"]} gives 2048. An
         * entry with a null key, such as the status line in HttpURLConnection, is skipped because
         * equalsIgnoreCase(null) returns false. A non-numeric value makes Long.parseLong throw
         * NumberFormatException.
         */
        @Override
        public long handleFileLen(java.util.Map<String, java.util.List<String>> headers) {
            for (java.util.Map.Entry<String, java.util.List<String>> header : headers.entrySet()) {
                if ("Content-Length".equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                    return Long.parseLong(header.getValue().get(0));
                }
            }
            // Returned when no entry matches or every matching entry has an empty value list.
            return -1;
        }
    }

    /** The downloaded file becomes the image to load. */
    @Override
    public void onTaskComplete(com.arialyy.aria.core.task.DownloadTask task) {
        filePath = task.getFilePath();
        // Clearing the cached image forces refreshView to parse the new path, instead of showing
        // the previous image's file name.
        dfuImage = null;
        refreshView();
    }

    /**
     * Failure and every other download event are ignored, so after a failure filePath stays at
     * Cache.otaPath.
     */
    @Override public void onTaskFail(com.arialyy.aria.core.task.DownloadTask task, Exception e) { }
    @Override public void onWait(com.arialyy.aria.core.task.DownloadTask task) { }
    @Override public void onPre(com.arialyy.aria.core.task.DownloadTask task) { }
    @Override public void onTaskPre(com.arialyy.aria.core.task.DownloadTask task) { }
    @Override public void onTaskResume(com.arialyy.aria.core.task.DownloadTask task) { }
    @Override public void onTaskStart(com.arialyy.aria.core.task.DownloadTask task) { }
    @Override public void onTaskStop(com.arialyy.aria.core.task.DownloadTask task) { }
    @Override public void onTaskCancel(com.arialyy.aria.core.task.DownloadTask task) { }
    @Override public void onTaskRunning(com.arialyy.aria.core.task.DownloadTask task) { }
    @Override public void onNoSupportBreakPoint(com.arialyy.aria.core.task.DownloadTask task) { }

    private void loadImage() {
        // load header image
        ImageLoaderManager.getInstance().getLoader()
                .loadResId(RcuOtaActivity.this, R.drawable.bg_sliding, headerImage);
    }

    /**
     * Turns polling off before opening the scanner screen. The scan runs for at most 60000 ms,
     * which is 60 s.
     */
    private void startScan() {
        progressView.setMessage(null);
        getDfuController().e();

        setPolling(false);

        ScannerParams params = new ScannerParams(17);
        params.setScanMode(com.realsil.sdk.support.settings.ScannerConfig.getInstance().getScanMode());
        params.setScanPeriod(60000L);

        Intent intent = new Intent(this, ScannerActivity.class);
        intent.putExtra("scannerParams", params);
        intent.putExtra("SCAN_FILTER", true);

        // Request code 36 tags this scan's result when it comes back through onActivityResult.
        startActivityForResult(intent, 36);
    }

    @Override
    public void onRefresh() {
        // Posts message 1 through sendMessageSafely. The wait progress is dismissed only when the
        // controller's c() returns false.
        sendMessageSafely(handler3, 1);
        if (!getDfuController().c()) {
            dismissWaitProgress();
        }
    }

    /**
     * Rebuilds the device, state and file rows and both buttons from targetDevice, otaDeviceInfo,
     * filePath, dfuImage and dfuMode. A catch-all stops any exception from escaping: it prints the
     * exception and passes its text to a_2.b.
     */
    @Override
    public void refreshView() {
        try {
        progressView.setThoughputEnabled(DfuSettings.getInstance().F());
        progressView.setProgressType(OtaConfigManager.getInstance().getProgressType());

        // The device row is blue only when a target exists and its device info has been read. A
        // target without info shows its name and address in the default colour. No target shows
        // the select-device prompt.
        if (targetDevice != null) {
            deviceItem.setSubTitle(String.format("%s / %s", targetDevice.getName(),
                    targetDevice.getAddress()));
            if (otaDeviceInfo != null) {
                deviceItem.setSubTextColor(ContextCompat.getColor(getApplicationContext(),
                        R.color.selector_text_color_blue));
                // update work mode
                stateItem.setSubTitle(getString(com.realsil.sdk.dfu.support.DfuTextMapper.getWorkModeResId(getDfuConfig().r())));
            } else {
                deviceItem.setSubTextColor(ContextCompat.getColor(getApplicationContext(),
                        R.color.selector_text_color_default));
                stateItem.setSubTitle(null);
            }
        } else {
            deviceItem.setSubTitle(getString(R.string.select_device));
            deviceItem.setSubTextColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.selector_text_color_default));
            stateItem.setSubTitle(null);
        }

        // TextUtils.isEmpty covers both null and "". Either one drops the image, which keeps Start
        // disabled further down.
        if (TextUtils.isEmpty(filePath)) {
            dfuImage = null;
            fileItem.setSubTitle(R.string.not_available);
            fileItem.setSubTextColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.selector_text_color_default));
        } else {
                a_2.a(filePath);
            // The file is parsed only when no image is cached. A cached image just shows its file
            // name, so a new path is picked up only after dfuImage has been set to null.
            if (dfuImage == null) {
                try {
                    // The two builder sequences are the same except for the extra builder.a(1)
                    // call when the OTA type is 1.
                    if (OtaConfigManager.getInstance().getOtaType() == 1) {
                        com.realsil.sdk.dfu.l.d_2.b_2 builder = new com.realsil.sdk.dfu.l.d_2.b_2();
                        builder.a(this);
                        builder.a(1);
                        builder.a(filePath);
                        builder.b(DfuSettings.getInstance().m());
                        builder.a(otaDeviceInfo);
                        builder.b(DfuSettings.getInstance().t());
                        builder.c(DfuSettings.getInstance().A());
                        builder.d(DfuSettings.getInstance().G());
                        dfuImage = com.realsil.sdk.dfu.l.b_2.a(builder.a());
                    } else {
                        com.realsil.sdk.dfu.l.d_2.b_2 builder = new com.realsil.sdk.dfu.l.d_2.b_2();
                        builder.a(this);
                        builder.a(filePath);
                        builder.b(DfuSettings.getInstance().m());
                        builder.a(otaDeviceInfo);
                        builder.b(DfuSettings.getInstance().t());
                        builder.c(DfuSettings.getInstance().A());
                        builder.d(DfuSettings.getInstance().G());
                        dfuImage = com.realsil.sdk.dfu.l.b_2.a(builder.a());
                    }

                    // Outcomes: a null result shows the raw path in the default colour. A nonzero
                    // h shows a load error in red and drops the image. A failed c_2.a check shows
                    // its message in red and drops the image. A q that is non-null but empty drops
                    // the image with the bank-info tip. Anything else is accepted. A null q passes
                    // that check.
                    if (dfuImage != null) {
                        if (dfuImage.h == 0) {
                            int result = com.realsil.sdk.dfu.l.c_2.a(otaDeviceInfo, dfuImage);
                            if (result == 0) {
                                if (dfuImage.q != null && dfuImage.q.size() <= 0) {
                                    dfuImage = null;
                                    fileItem.setSubTitle(R.string.no_valid_bank_info_tips);
                                    fileItem.setSubTextColor(ContextCompat.getColor(getApplicationContext(),
                                            R.color.selector_text_color_red));
                                } else {
                                    // Only an accepted image's path is passed on to the DFU
                                    // config.
                                    getDfuConfig().b(filePath);

                                    fileItem.setSubTitle(dfuImage.fileName);
                                    fileItem.setSubTextColor(
                                            ContextCompat.getColor(getApplicationContext(),
                                                    R.color.selector_text_color_blue));
                                }
                            } else {
                                dfuImage = null;
                                fileItem.setSubTitle(com.realsil.sdk.dfu.support.DfuTextMapper.getFirmwareCheckMessage(RcuOtaActivity.this, result));
                                fileItem.setSubTextColor(ContextCompat.getColor(getApplicationContext(),
                                        R.color.selector_text_color_red));
                            }
                        } else {
                            // The error message is built from h before dfuImage is cleared on the
                            // line below, so the order of these steps matters.
                            fileItem.setSubTitle(com.realsil.sdk.dfu.support.DfuTextMapper.getLoadFileErrorMessage(getApplicationContext(), dfuImage.h));
                            fileItem.setSubTextColor(ContextCompat.getColor(getApplicationContext(),
                                    R.color.selector_text_color_red));
                            dfuImage = null;
                        }
                    } else {
                        fileItem.setSubTitle(filePath);
                        fileItem.setSubTextColor(ContextCompat.getColor(getApplicationContext(),
                                R.color.selector_text_color_default));
                    }
                } catch (DfuException e) {
                    e.printStackTrace();
                    // The exception's error number is turned into a red message in the file row.
                    fileItem.setSubTitle(com.realsil.sdk.dfu.support.DfuTextMapper.getErrorCodeMessage(RcuOtaActivity.this,
                            e.getErrorNumber()));
                    fileItem.setSubTextColor(ContextCompat.getColor(getApplicationContext(),
                            R.color.selector_text_color_red));
                }
            } else {
                fileItem.setSubTitle(dfuImage.fileName);
                fileItem.setSubTextColor(
                        ContextCompat.getColor(getApplicationContext(), R.color.selector_text_color_blue));
            }
        }
        // While an update runs, Stop replaces Start and is disabled when dfuMode is 524, the same
        // state in which the process callback disables it. When idle, Start needs both
        // otaDeviceInfo and dfuImage.
        if (isOtaInProgress()) {
            if (dfuMode == 524) {
                stopButton.setEnabled(false);
            } else {
                stopButton.setEnabled(true);
            }
            stopButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
        } else {
            stopButton.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);

            if (otaDeviceInfo != null && dfuImage != null) {
                startButton.setEnabled(true);
            } else {
                startButton.setEnabled(false);
            }
        }
        } catch(Exception ex){
            ex.printStackTrace();
            a_2.b(ex.toString());
        }
    }

    @Override
    public void applyDfuSettings() {
        // The base settings are applied first, and the calls below overwrite them. Where the same
        // config setter is called twice, the later call sets the value last.
        super.applyDfuSettings();

        String remoteBtDeviceName = DfuSettings.getInstance().n();
        // An empty stored name leaves whatever value the base class set.
        if (!TextUtils.isEmpty(remoteBtDeviceName)) {
            getDfuConfig().e(remoteBtDeviceName);
        }

        getDfuConfig().g(true);
        getDfuConfig().f(true);
        getDfuConfig().d(true);

        String address = DfuSettings.getInstance().b();
        // A non-empty stored address is passed through b.f.a.b.e.a_2.a before it goes into the
        // config. An empty one leaves the config unchanged.
        if(!TextUtils.isEmpty(address)) {
            getDfuConfig().a(b.f.a.b.e.a_2.a(address));
        }

        getDfuConfig().c(DfuSettings.getInstance().s());

        getDfuConfig().a(DfuSettings.getInstance().q());

        getDfuConfig().b(false);

        getDfuConfig().m(DfuSettings.getInstance().f());

        getDfuConfig().g(DfuSettings.getInstance().c());

        getDfuConfig().l(DfuSettings.getInstance().G());
        getDfuConfig().h(DfuSettings.getInstance().t());
        getDfuConfig().j(DfuSettings.getInstance().A());
        getDfuConfig().k(DfuSettings.getInstance().F());
        getDfuConfig().i(DfuSettings.getInstance().B());
        getDfuConfig().m(DfuSettings.getInstance().p());
        getDfuConfig().e(DfuSettings.getInstance().v());
        getDfuConfig().k(DfuSettings.getInstance().d());
        getDfuConfig().j(DfuSettings.getInstance().e());
        getDfuConfig().i(OtaConfigManager.getInstance().getOtaType());
        getDfuConfig().c(DfuSettings.getInstance().m());

        // Each of these settings calls b when on and f when off, using the same value: 1, 2 or 4.
        if (DfuSettings.getInstance().x()) {
            getDfuConfig().b(1);
        } else {
            getDfuConfig().f(1);
        }

        if (DfuSettings.getInstance().y()) {
            getDfuConfig().b(2);
        } else {
            getDfuConfig().f(2);
        }

        if (DfuSettings.getInstance().w()) {
            getDfuConfig().b(4);
            // The static e.m is set to the same flag as the config bit 4 choice, so it is shared
            // beyond this config object.
            e.m = true;
        } else {
            getDfuConfig().f(4);
            e.m = false;
        }

        // Calls a(1) when u() is on and e(1) when it is off.
        if (DfuSettings.getInstance().u()) {
            getDfuConfig().a(1);
        } else {
            getDfuConfig().e(1);
        }

        getDfuConfig().o(DfuSettings.getInstance().o());

        // The scanner's debug switch picks l(1) or l(0).
        if (com.realsil.sdk.support.settings.ScannerConfig.getInstance().isDebugEnabled()) {
            getDfuConfig().l(1);
        } else {
            getDfuConfig().l(0);
        }

        // OTA work mode
        if (getDfuConfig().r() == 0) {
            // The stored value H() is applied only when the config's r() is 0. Any other r() keeps
            // its value.
            getDfuConfig().n(DfuSettings.getInstance().H());
        }
    }

    @Override
    public void setWorkModeIndex(int index) {
        // Runs the base update first, then reads r() back, so the label shows the value the config
        // now holds.
        super.setWorkModeIndex(index);
        // update UI
        stateItem.setSubTitle(getString(com.realsil.sdk.dfu.support.DfuTextMapper.getWorkModeResId(getDfuConfig().r())));
    }

    /**
     * Attaches every click handler. The file, state and device rows check isOtaInProgress, so a
     * running update only opens info dialogs and never starts a new selection.
     */
    public void setupViews() {
        toolbar = findViewById(R.id.id_toolbar);
        // title and subTitle are fields that this class reads but does not declare.
        toolbar.setTitle(title);
        toolbar.setSubtitle(subTitle);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressView.setMessage(null);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFileType();
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop hides itself right away, then calls the controller's l(), the same call
                // that onDestroy makes.
                stopButton.setVisibility(View.GONE);
                getDfuController().l();
            }
        });

        fileItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When idle, the file chooser opens only if no image is loaded. Otherwise the
                // image info is shown.
                if (!isOtaInProgress()) {
                    if (dfuImage == null) {
                        selectFile();
                    } else {
                        showImageInfoDialog();
                    }
                } else {
                    showImageInfoDialog();
                }
            }
        });

        stateItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The work mode can be picked only when idle and once device info has been read.
                if (!isOtaInProgress()) {
                    if (otaDeviceInfo != null) {
                        selectWorkMode(true);
                    }
                }
            }
        });

        deviceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When idle with no device info, a scan starts. Otherwise the device info dialog
                // is shown.
                if (!isOtaInProgress()) {
                    if (otaDeviceInfo == null) {
                        startScan();
                    } else {
                        showDeviceInfoDialog();
                    }
                } else {
                    showDeviceInfoDialog();
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sliding pane only when it is closed. This button never closes it.
                if (!slidingPane.isOpen()) {
                    slidingPane.openPane();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering from Aria means no further download callbacks reach this destroyed screen.
        super.onDestroy();
        com.arialyy.aria.core.Aria.download(this).unRegister();
        // Reads the field directly instead of calling getDfuController, so destroying the screen
        // never creates a controller just to shut it down.
        if (dfuController != null) {
            dfuController.l();
            dfuController.n();
        }

    }

    @Override
    public f getDfuController() {
        // The controller is created lazily with f.a(this) on the first call, and every later call
        // returns the same instance.
        if (dfuController == null) {
                dfuController = f.a(this);
        }

        return dfuController;
    }

    /**
     * Every UI change in these overrides runs through runOnUiThread, so the callbacks can arrive
     * on any thread.
     */
    com.realsil.sdk.dfu.utils.c_2.b_2 dfuCallback = new com.realsil.sdk.dfu.utils.c_2.b_2() {
        @Override
        public void a(int status) {
            super.a(status);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (status == 258) {
                        dismissWaitProgress();
                    } else if (status == 527) {
                        dismissWaitProgress();
                        otaDeviceInfo = getDfuController().q();
                        sendMessageSafely(handler3, 3);
                        handler3.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                selectFileType();
                            }
                        }, 2000L);
                    } else if (status == 4097
                            || status == 4098) {
                        dismissWaitProgress();
                        if (!isOtaInProgress()) {
                            otaDeviceInfo = null;
                            sendMessageSafely(handler3, 3);
                        }
                    } else if (status == 2061) {
                        dismissWaitProgress();

                        progressView.setMessage("check ota result failed");
                        progressView.setProgress(null);
                        otaDeviceInfo = getDfuController().q();
                        a_2.d(otaDeviceInfo.toString());
                        sendMessageSafely(handler3, 3);
                    } else if (status == 2062) {
                        dismissWaitProgress();

                        progressView.setMessage("connect back failed");
                        progressView.setProgress(null);
                        if (!isOtaInProgress()) {
                            otaDeviceInfo = null;
                            sendMessageSafely(handler3, 3);
                        }
                    }  else if (status == 2063) {
                        dismissWaitProgress();

                        progressView.setMessage(null);
                        progressView.setProgress(null);
                        otaDeviceInfo = getDfuController().q();
                        a_2.d(otaDeviceInfo.toString());
                        sendMessageSafely(handler3, 3);
                    }
                }
            });
        }

        @Override
        public void a(final int errCode, final int internalCode) {
            if (isOtaInProgress()) {
                otaDeviceInfo = null;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitProgress();

                    String message = com.realsil.sdk.dfu.support.DfuTextMapper.getErrorMessage(
                            getApplicationContext(), errCode, internalCode);
                    LogUtils.e("onError: " + message);

                    progressView.setMessage(message);

                    setState(2048);
                }
            });

        }

        @Override
        public void a(final int status, Throughput throughput) {
            super.a(status, throughput);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitProgress();

                    dfuMode = status;
                    String message = getString(com.realsil.sdk.dfu.support.DfuTextMapper.getStateResId(dfuMode));
                    LogUtils.e("onProcessStateChanged: " + message + " status：" + status);
                    if (status == 258) {
                        progressView.setMessage(message);
                        progressView.setProgress(null);

                        otaDeviceInfo = null;
                        dfuImage = null;

                        if (OtaConfigManager.getInstance().isUpgradeFinished()) {
                            setState(2049);
                            showShortToast("升级完成");
                        } else {
                            setState(2051);
                            setPolling(true);
                        }
                    } else if (status == 523) {
                        progressView.setMessage(message);
                        // Status 523 shows the message and then opens the confirm dialog.
                        showConfirmDialog();
                    } else if (status == 521) {
                        progressView.setMessage(message);
                    } else if (status == 524) {
                        progressView.setMessage(message);
                        stopButton.setEnabled(false);
                    } else {
                        progressView.setMessage(message);
                    }
                }
            });
        }

        @Override
        public void a(final DfuProgressInfo progressInfo) {
            super.a(progressInfo);
            a_2.d(">>"+progressInfo.toString());
            LogUtils.e("onProgressChanged: " + progressInfo.toString()+ "  status：" + dfuMode);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dfuMode == 521 &&progressInfo != null) {
                        progressView.setProgress(progressInfo);
                        progressView.a.setProgress(progressInfo.k());
                        LogUtils.e("onProgressChanged: " + progressInfo.k()+ "  setProgress：" + progressView.a.getProgress());
                        progressBar.setProgress(progressInfo.k());
                    } else {
                        progressView.setProgress(null);
                    }
                }
            });
        }
    };

}
