/*
 * Lets the user pick which function cards are added and in what order. loadFunctionList fetches
 * FUNCTION_LIST, and handleLoadResponse fills the shared functionList. It marks added cards with
 * isAdd 1 and the rest with 0, drops cards the screen does not offer, and relabels the rest with
 * localized strings. Tapping a row's child view toggles isAdd. The save button and Back both call
 * saveSelection, which posts the marked cards to SAVE_FUNCTION. handleSubmitResponse then finishes
 * the screen. Both requests are tagged with the activity so onDestroy can cancel them.
 */
package com.pelrovik.keepfit.healthy.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.entity.EditedFunctionInfo;
import com.pelrovik.keepfit.entity.FunctionInfo;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.pelrovik.keepfit.adapter.UnAddedFunctionAdapter;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditFunctionActivity extends MyActivity {

    @BindView(R.id.btn_save)
    AppCompatButton btnSave;
    @BindView(R.id.function_recycleView)
    RecyclerView functionRecycleView;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    private UnAddedFunctionAdapter adapter;
    /**
     * This is the same list instance the adapter shows. handleLoadResponse appends into it and
     * calls notifyDataSetChanged instead of handing the adapter a new list, so it must exist
     * before a response arrives.
     */
    private List<FunctionInfo.ResultBean.UnAddedListBean> functionList;

    private void loadFunctionList() {
        PostRequest<String> request = OkGo.<String>post(ApiUrls.FUNCTION_LIST).tag(this);
        request.converter(new StringConvert());
        request.execute( new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e( ApiUrls.FUNCTION_LIST + " \n response = \n" + response.body());
                handleLoadResponse(response);
            }
        });
    }

    private void initFunctionList() {
        functionList = new ArrayList<>();
        functionRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnAddedFunctionAdapter(functionList);
        functionRecycleView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Any isAdd other than 0 becomes 0, so after a tap the flag is always 0 or 1.
                if (functionList.get(position).getIsAdd() == 0) {
                    functionList.get(position).setIsAdd(1);
                } else {
                    functionList.get(position).setIsAdd(0);
                }
                EditFunctionActivity.this.adapter.notifyDataSetChanged();
            }
        });

        // The adapter receives the same list object again, so later appends to functionList stay
        // visible through it.
        adapter.setNewData(functionList);
    }

    private void setupListeners() {
        mTitleBar.setOnTitleBarListener(new com.hjq.bar.OnTitleBarListener() {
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

        btnSave.setOnClickListener(view -> {
            saveSelection();
        });
    }
    private void saveSelection() {
        List<EditedFunctionInfo> list = new ArrayList<>();
        // The order number is the card's position in the whole list, not its rank among the
        // selected cards. For example, if positions 0 and 2 are selected, they are sent with
        // orderNum 1 and 3.
        for (int i = 0; i < functionList.size(); i++) {
            if (functionList.get(i).getIsAdd() == 1) {

                FunctionInfo.ResultBean.UnAddedListBean bean = functionList.get(i);
                EditedFunctionInfo editedFunctionInfo = new EditedFunctionInfo();
                editedFunctionInfo.setOrderNum(i + 1);
                editedFunctionInfo.setCardCode(bean.getCardCode());
                list.add(editedFunctionInfo);
            }
        }

        // An empty list is still submitted when nothing is selected.
        submitSelection(list);
    }
    @Override
    protected void initData() {

        loadFunctionList();

    }

    @Override
    protected void initView() {

        initFunctionList();
        setupListeners();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_edit_function;
    }




    /**
     * Back submits the current selection too, not only the save button. The screen closes when the
     * answer or an error arrives, so leaving does not cancel the request.
     */
    @Override
    public void onBackPressed() {
        saveSelection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    private void handleLoadResponse(Response<String> response) {
        String data = response.body();

        // When the body is not a success, nothing is added and the list stays empty.
        if (HttpRespond.onSuccess(data)) {
            FunctionInfo functionInfo = JSON.parseObject(data, FunctionInfo.class);
            FunctionInfo.ResultBean result = functionInfo.getResult();

            // Added and not-added cards share the same bean type, so both lists can be merged into
            // functionList.
            List<FunctionInfo.ResultBean.UnAddedListBean> addedList = result.getAddedList();
            for (FunctionInfo.ResultBean.UnAddedListBean bean : addedList) {
                bean.setIsAdd(1);
            }

            List<FunctionInfo.ResultBean.UnAddedListBean> unAddedList = result.getUnAddedList();
            for (FunctionInfo.ResultBean.UnAddedListBean bean : unAddedList) {
                bean.setIsAdd(0);
            }

            // The filters compare the server's Chinese card values. They must run before the
            // relabelling loop below, which overwrites those values. Each loop removes only the
            // first matching card and then breaks.
            if (!DeviceStateHelper.supportsBloodOxygen()) {

                for (Iterator<FunctionInfo.ResultBean.UnAddedListBean> iterator = unAddedList.iterator(); iterator.hasNext(); ) {
                    FunctionInfo.ResultBean.UnAddedListBean next = iterator.next();
                    if (TextUtils.equals(next.getCardValue(), "血氧")) {
                        iterator.remove();
                        break;
                    }
                }
                for (Iterator<FunctionInfo.ResultBean.UnAddedListBean> iterator = addedList.iterator(); iterator.hasNext(); ) {
                    FunctionInfo.ResultBean.UnAddedListBean next = iterator.next();
                    if (TextUtils.equals(next.getCardValue(), "血氧")) {
                        iterator.remove();
                        break;
                    }
                }
            }

            // The loop keeps overwriting index1, so only the last matching card is removed. If two
            // cards match, one remains.
            int index1 = -1;
            for (int i = 0; i < addedList.size(); i++) {
                if ("体温".equals(addedList.get(i).getCardValue())) {
                    index1 = i;
                }
            }

            if (index1 != -1) {
                addedList.remove(index1);
            }

            int index2 = -1;
            for (int i = 0; i < unAddedList.size(); i++) {
                if ("体温".equals(unAddedList.get(i).getCardValue())) {
                    index2 = i;
                }
            }

            if (index2 != -1) {
                unAddedList.remove(index2);
            }


            // Added cards come first, so they get the lowest order numbers when the selection is
            // saved.
            functionList.addAll(addedList);
            functionList.addAll(unAddedList);

            // Any card value not listed here is replaced with an empty label.
            for (int i = 0; i < functionList.size(); i++) {

                String language = "";

                String chinese = functionList.get(i).getCardValue();
                if (chinese.equals("运动记录")) {
                    language = getString(R.string.运动记录);
                } else if (chinese.equals("心率")) {
                    language = getString(R.string.心率);
                } else if (chinese.equals("血压")) {
                    language = getString(R.string.血压);
                } else if (chinese.equals("睡眠")) {
                    language = getString(R.string.睡眠);
                } else if (chinese.equals("血氧")) {
                    language = getString(R.string.title_blood_oxygen);
                }
                functionList.get(i).setCardValue(language);

            }

            adapter.notifyDataSetChanged();
        }

    }

    private void submitSelection(List<EditedFunctionInfo> list) {

        // The selection is sent as a JSON array of EditedFunctionInfo in the request body.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.SAVE_FUNCTION)
                .tag(this)
                .upJson(JSON.toJSONString(list))
                .converter(new StringConvert());
        request.execute(new LoadingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                // The screen closes on error too; the error itself is handled by LoadingCallback.
                super.onError(response);
                finish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e( ApiUrls.SAVE_FUNCTION + " response=" + response.body());
                handleSubmitResponse(response);
            }
        });
    }

    private void handleSubmitResponse(Response<String> response) {
        String data = response.body();
        // On success, an EventMessage with code 10001 is posted and a toast is shown. The screen
        // finishes whatever the result.
        if (HttpRespond.onSuccess(data)) {
         com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10001));
            ToastUtils.show(getString(R.string.保存成功));
        }
        finish();
    }
}
