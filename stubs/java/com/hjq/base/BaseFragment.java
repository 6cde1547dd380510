// Stand-in for com.hjq.base.BaseFragment of the app's "base" module (AndroidProject template,
// never published; the obfuscated com.hjq.base.e), written from its subclasses. Inflates
// getLayoutId(), then runs initFragment() (initView(), initData()), delivers EventBus
// EventMessages to handleEventMessage, and hands dialogs, toasts and started activities to its
// BaseActivity.
package com.hjq.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.base.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<A extends BaseActivity> extends Fragment implements View.OnClickListener {

    /** Log tag: the fragment's class name. */
    protected final String TAG = getClass().getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() > 0) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Runs once the view exists: views first, then data. */
    protected void initFragment() {
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        if (event != null) {
            handleEventMessage(event);
        }
    }

    /** Receives sticky events too: the last one posted is delivered when the view is ready. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(EventMessage event) {
    }

    protected void handleEventMessage(EventMessage event) {
    }

    public <V extends View> V findViewById(int id) {
        return getView().findViewById(id);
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
        startActivity(new Intent(getContext(), cls));
    }

    public void startActivityForResult(Intent intent, BaseActivity.ActivityCallback callback) {
        ((BaseActivity) getActivity()).startActivityForResult(intent, callback);
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void toast(CharSequence text) {
        ToastHelper.show(getContext(), text);
    }

    public void toast(int id) {
        toast(getText(id));
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
