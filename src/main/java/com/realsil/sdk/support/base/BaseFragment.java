/*
 * Gives fragments a wait dialog that closes itself. A handler posts timeoutTask, which calls
 * onWaitTimeout, and that dismisses the dialog. dismissWaitProgress cancels both the dialog and
 * the pending task, and onDestroyView calls it so nothing fires after the view is gone.
 */
package com.realsil.sdk.support.base;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import lib.core.util.log.debug.DebugLog;

public class BaseFragment extends Fragment {
    @Keep
    protected View rootView;
    /**
     * 等待进度对话框
     */
    private ProgressDialog progressDialog = null;

    private Handler handler = new Handler();
    /**
     * Runs on the handler's thread after a posted delay; removed in dismissWaitProgress.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            onWaitTimeout();
        }
    };

    /**
     * 取消ProgressDialog
     */
    public void dismissWaitProgress() {
        if (progressDialog != null
                && progressDialog.isShowing())
            progressDialog.cancel();
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * Wait progress is error or timeout
     */
    public void onWaitTimeout() {
        DebugLog.d(false, "Wait Progress Timeout");
        dismissWaitProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleans up here so a pending timeout cannot touch a dialog whose view was destroyed.
        dismissWaitProgress();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.d(false, "setUserVisibleHint:$isVisibleToUser=" + isVisibleToUser);
    }
}
