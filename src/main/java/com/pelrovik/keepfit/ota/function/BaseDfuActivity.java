/*
 * Shared base for firmware-update screens: it holds the chosen image path, the DfuConfig and the
 * parsed image info, and gives subclasses file picking, an image-info dialog, warning dialogs, a
 * delayed refresh and a message helper. Either picking route stores filePath, sets dfuImage to
 * null so the old image info is dropped, and then calls refreshView. refreshView, onRefresh and
 * isOtaInProgress are empty defaults here for subclasses to override. isOtaInProgress decides
 * whether the image-info dialog may reopen the picker. onCreate creates fileHelper, so the
 * system-picker route does nothing before onCreate has run.
 */
package com.pelrovik.keepfit.ota.function;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.dfu.settings.AppSettings;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.BinInfo;
import com.realsil.sdk.dfu.support.image.ImageInfoDialogFragment;
import com.realsil.sdk.support.base.BaseActivity;
import com.realsil.sdk.support.file.FileSelectDialogFragment;
import com.realsil.sdk.support.file.FilePickerHelper;
import com.realsil.sdk.support.ui.BaseDialog;

import lib.core.util.log.debug.DebugLog;

public abstract class BaseDfuActivity extends BaseActivity {

    /**
     * Read from the launching intent's extras in onCreate; they stay null when the intent or the
     * extra is missing.
     */
    protected String title;
    protected String subTitle;
    protected DfuConfig dfuConfig;
    /**
     * Set to null each time a new file is picked; showImageInfoDialog passes its current value,
     * which may be null, to the dialog.
     */
    protected BinInfo dfuImage;
    private ImageInfoDialogFragment imageInfoDialog;
    protected String filePath;
    private FileSelectDialogFragment fileDialog = null;
    private FileSelectDialogFragment.OnFileSelectedListener fileSelectListener =
            new FileSelectDialogFragment.OnFileSelectedListener() {
                @Override
                public void onFileSelected(int id, FileSelectDialogFragment.FileEntry entry) {
                    // Joins the two parts with a slash, e.g. parentPath "/sdcard/images" and
                    // fileName "fw.bin" give "/sdcard/images/fw.bin".
                    filePath = String.format("%s/%s", entry.parentPath, entry.fileName);
                    dfuImage = null;
                    refreshView();
                }
            };
    private BaseDialog progressDialog2;
    private FilePickerHelper fileHelper;

    /**
     * Creates a default DfuConfig on the first call and returns that same instance on later calls;
     * subclasses override this to configure the first instance.
     */
    protected DfuConfig getDfuConfig() {
        if (dfuConfig == null) {
            dfuConfig = new DfuConfig();
        }
        return dfuConfig;
    }

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * activity; setPolling is its only user here.
     */
    protected Handler handler2 = new Handler();

    protected void dismissProgress() {
        if (progressDialog2 != null) {
            progressDialog2.cancel();
        }
    }

    /**
     * Kept as one instance so that removeCallbacks in setPolling matches the runnable that
     * postDelayed queued.
     */
    private Runnable refreshTask = () -> onRefresh();

    @Override
    public void onSupportContentChanged() {
        super.onSupportContentChanged();
        // Refreshes as soon as the content view changes, so subclasses can fill the new views from
        // the current state.
        refreshView();
    }

    public void onRefresh() {
    }

    public void refreshView() {
    }

    protected void selectFile() {
        // Mode 1 uses the in-app browser over "images/", filtered by the extension from
        // DfuSettings. Any other mode uses the system content picker.
        if (AppSettings.getInstance().getMode() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("fileDir", "images/");
            bundle.putString("fileExtension", com.realsil.sdk.dfu.support.settings.DfuSettings.getInstance().m());
            // The dialog is built once and reused, so the listener passed here stays bound for all
            // later calls.
            if (fileDialog == null) {
                fileDialog = FileSelectDialogFragment.newInstance(bundle,
                        fileSelectListener);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // A second call while the dialog is showing closes it instead of opening another one.
            if (fileDialog.isAdded()) {
                fileDialog.dismiss();
            } else {
                fileDialog.show(transaction, "FileDialogFragment");
            }
        } else {
            if (fileHelper == null) {
                return;
            }
            try {
                // Asks for a file of the configured MIME type. The path arrives later in the first
                // callback, and errors are only logged.
                fileHelper.requestFile(Intent.ACTION_GET_CONTENT, AppSettings.getInstance().getMimeType())
                        .subscribe(path -> {
                            filePath = path;
                            dfuImage = null;
                            refreshView();
                        }, error -> DebugLog.error("onError: " + error.toString()),
                                () -> DebugLog.debug("OnComplete"));
            } catch (Exception e) {
                DebugLog.error(e.toString());
            }
        }
    }

    protected void showImageInfoDialog() {
        try {
            DebugLog.debug("showFileInfoDialogFragment ...");
            // Built once, with a listener that reopens the picker. Later calls only push the
            // current dfuImage into the existing dialog.
            if (imageInfoDialog == null) {
                imageInfoDialog = ImageInfoDialogFragment.create((Bundle) null, dfuImage);
                imageInfoDialog.setOnFragmentListener(() -> {
                    // Picking another file is allowed only while no update is in progress.
                    if (!isOtaInProgress()) {
                        selectFile();
                    } else {
                        showErrorDialog();
                    }
                });
            } else {
                imageInfoDialog.updateBinInfo(dfuImage);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if (imageInfoDialog.isAdded()) {
                imageInfoDialog.dismiss();
            } else {
                imageInfoDialog.show(transaction, "ImageInfoDialogFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.error(e.toString());
        }
    }

    protected void showExitConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The positive button (cancel) only closes the dialog; the negative button (OK) finishes
        // the activity.
        builder.setMessage(R.string.rtk_text_ota_is_processing_exist)
                .setPositiveButton(R.string.rtk_cancel, null)
                .setNegativeButton(R.string.rtk_ok,
                        (dialog, which) -> BaseDfuActivity.this.finish()).create();
        builder.show();
    }

    protected void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseDfuActivity.this);
        builder.setMessage(R.string.rtk_text_ota_is_processing);
        builder.setPositiveButton(R.string.rtk_ok, null);
        builder.create();
        builder.show();
    }


    /**
     * Sends a message that carries only its what code. A null handler is logged and nothing is
     * sent.
     */
    protected void sendMessageSafely(Handler handler, int messageWhat) {
        if (handler != null) {
            Message msg = handler.obtainMessage(messageWhat);
            handler.sendMessage(msg);
        } else
            DebugLog.warn("handler is null");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            subTitle = intent.getStringExtra("subTitle");
        }
        fileHelper = new FilePickerHelper(this);
    }

    /**
     * With true, queues one onRefresh run 400 ms later, but only when polling is enabled in
     * AppSettings. With false, removes any pending run. Each true call queues one more run, and
     * nothing here repeats the run.
     */
    protected void setPolling(boolean isPolling) {
        if (handler2 == null) {
            return;
        }
        if (isPolling) {
            if (AppSettings.getInstance().isPollingEnabled()) {
                handler2.postDelayed(refreshTask, 400);
            }
        } else {
            handler2.removeCallbacks(refreshTask);
        }
    }

    /**
     * The default reports that no update is running, which leaves picking another file always
     * allowed.
     */
    public boolean isOtaInProgress() {
        return false;
    }
}
