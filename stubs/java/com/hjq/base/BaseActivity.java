// Stand-in for com.hjq.base.BaseActivity of the app's "base" module (AndroidProject template,
// never published), written from its subclasses. Runs the screen set-up hooks in onCreate (layout,
// views, data, listeners), delivers EventBus EventMessages to handleEventMessage, shows a loading
// dialog, and starts activities for a result with a callback.
package com.hjq.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.base.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Random;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Log tag: the screen's class name. */
    protected final String TAG = getClass().getSimpleName();

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final SparseArray<ActivityCallback> activityCallbacks = new SparseArray<>();
    private ProgressDialog loadingDialog;

    /**
     * Result of an activity started with {@link #startActivityForResult(Intent, ActivityCallback)}.
     */
    public interface ActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initView();
        initView(savedInstanceState);
        initData();
        initListeners();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Sets the content view from {@link #getLayoutId()}. */
    protected void initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    /** For views that need the saved state, such as a map view. Runs right after initView(). */
    public void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        if (event != null) {
            handleEventMessage(event);
        }
    }

    /** Receives sticky events too: the last one posted is delivered when the screen registers. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(EventMessage event) {
    }

    protected void handleEventMessage(EventMessage event) {
    }

    public BaseActivity getActivity() {
        return this;
    }

    /** The content root, which holds the layout set by initLayout(). */
    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    public String getStringExtra(String name) {
        return getIntent().getStringExtra(name);
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        // Codes below 4096 are left to the screens' own requests; FragmentActivity allows 16 bits.
        Random random = new Random();
        int requestCode;
        do {
            requestCode = 4096 + random.nextInt(0xffff - 4096);
        } while (activityCallbacks.get(requestCode) != null);
        activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ActivityCallback callback = activityCallbacks.get(requestCode);
        if (callback != null) {
            activityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void toast(CharSequence text) {
        ToastHelper.show(this, text);
    }

    public void toast(int id) {
        toast(getText(id));
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Runs the task on the main thread after the delay. */
    public void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
