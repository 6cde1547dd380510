/*
 * Builds and submits a new group activity: a name, start and end dates, a participant limit, a
 * description, an uploaded cover image and one choice from each of two server-supplied pill lists.
 * On start, initData sets up both grid adapters and then fetches the rule list, whose response
 * handler in turn fetches the type list, so the two requests run one after the other. Picking an
 * image first asks for storage permission, then opens the gallery, and the result is uploaded at
 * once; the server's returned URL is kept in imageUrl. Submit checks the fields in a fixed order
 * and posts them as JSON, closing with RESULT_OK only on a successful reply.
 */
package com.pelrovik.keepfit.mine.group;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.rxjava3.core.Observer;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.CreateActivityInfo;
import com.pelrovik.keepfit.entity.GroupTypeInfo;
import com.pelrovik.keepfit.mine.adapter.GroupTypeAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.helper.p.PictureGlideLoader;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.disposables.Disposable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every network call here is tagged with this activity, so onDestroy can cancel them together and
 * no callback reaches a destroyed screen.
 */
public class YouMiGroupCreateActivity extends MyActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.activityName)
    AppCompatEditText activityName;
    @BindView(R.id.startTime)
    AppCompatTextView startTime;
    @BindView(R.id.endTime)
    AppCompatTextView endTime;
    @BindView(R.id.stringTextLimit)
    AppCompatEditText stringTextLimit;
    @BindView(R.id.activityDescribe)
    AppCompatEditText activityDescribe;

    @BindView(R.id.selectedPicture)
    AppCompatImageView selectedPicture;
    @BindView(R.id.ruleRecycleView)
    RecyclerView ruleRecycleView;
    @BindView(R.id.typeRecycleView)
    RecyclerView typeRecycleView;
    /**
     * Read from the launching intent's extras; it stays 0 when no extra is supplied, and
     * submitActivity then refuses to post.
     */
    private int groupId;

    private GroupTypeAdapter typeAdapter;
    private GroupTypeAdapter ruleAdapter;

    /**
     * Holds the server-side URL from a successful upload, not the local file path; it stays null
     * until an upload succeeds, which blocks submission.
     */
    private String imageUrl;

    /**
     * Each of these holds the code of the pill currently marked chosen in its list, set by the
     * preselection in the response handlers or by item clicks; it stays null if the server returns
     * an empty list.
     */
    private String ruleCode;
    private String typeCode;

    /**
     * Kept as fields because the custom layout's cancel and confirm buttons must reach the picker
     * built in the same method; a fresh picker replaces the old one on every open.
     */
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_mi_group_create;
    }

    /**
     * The adapters are created before loadRuleList runs, because the response handlers call
     * setNewData on them.
     */
    @Override
    protected void initData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                groupId = bundle.getInt(PrefKeys.GROUP_ID);
            }
        }

        initRuleList();
        initTypeList();

        loadRuleList();
    }

    @Override
    protected void initView() {
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Only the gallery request opened in openPictureSelector is handled; its request code 188 must
     * match the value passed to forResult there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // The compressed path is used because the picker is configured with
                // compress(true); only the first item is read, matching the one-image limit.
                if (selectList.size() > 0) {
                    String path = selectList.get(0).getCompressPath();
                    uploadImage(path);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tagged with this activity (rule list, type list, upload
        // and submit).
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * One handler serves both date fields and the submit button, dispatching on the clicked view's
     * id.
     */
    @OnClick({R.id.startTime, R.id.endTime, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startTime:
                showStartTimePicker();
                break;
            case R.id.endTime:
                showEndTimePicker();
                break;
            case R.id.submit:
                submitActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the image preview starts the chain permission, then gallery, then onActivityResult,
     * then upload.
     */
    @OnClick(R.id.selectedPicture)
    public void onViewClicked() {
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The picker opens only on a grant; on a denial the user is told to enable
                        // the permission by hand, and nothing is retried.
                        if (aBoolean) {
                            openPictureSelector();
                        } else {
                            ToastUtils.showShort("请手动打开内存卡读写权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Validation runs in this order and stops at the first failure, so the user sees one message
     * at a time: group id, participant limit, uploaded image, start date, end date, then date
     * order. Name and description are not checked and may be sent empty.
     */
    private void submitActivity() {
        String beginDate = startTime.getText().toString().trim();
        String endDate = endTime.getText().toString().trim();
        String activityTitle = activityName.getText().toString().trim();
        String limitNumber = stringTextLimit.getText().toString().trim();
        String activityInfo = activityDescribe.getText().toString().trim();

        // groupId is 0 when the launching intent carried no GROUP_ID extra.
        if (groupId <= 0) {
            showMessage("群组不存在");
            return;
        }

        // The limit must parse to a positive integer; for example "0" or an empty field shows the
        // limit message and nothing is posted.
        if (limitNumber == null ||
                limitNumber.isEmpty() ||
                Integer.parseInt(limitNumber) <= 0) {
            showMessage("请正确设置上线人数（需要大于0）");
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            showMessage("图片路径不能为空");
            return;
        }

        if (TextUtils.isEmpty(beginDate)) {
            showMessage("开始日期不能为空");
            return;
        }

        if (TextUtils.isEmpty(endDate)) {
            showMessage("结束日期不能为空");
            return;
        }

        // Both dates come from formatDate as yyyy-MM-dd, so removing the dashes leaves an
        // eight-digit yyyyMMdd number. Because the fields are zero-padded and ordered year, month,
        // day, comparing those numbers orders the dates correctly, and equal dates pass.
        String beginDiff = beginDate.replaceAll("-", "");
        String endDiff = endDate.replaceAll("-", "");
        if (Integer.parseInt(beginDiff) > Integer.parseInt(endDiff)) {
            showMessage("开始时间不能大于结束时间");
            return;
        }

        // ruleCode and typeCode are copied as they stand and may be null if a list came back
        // empty.
        CreateActivityInfo input = new CreateActivityInfo();
        input.setBeginDate(beginDate);
        input.setEndDate(endDate);
        input.setGroupId(groupId);
        input.setImageUrl(imageUrl);
        input.setIntro(activityInfo);
        input.setName(activityTitle);
        input.setRuleCode(ruleCode);
        input.setTypeCode(typeCode);
        input.setUpperLimit(Integer.parseInt(limitNumber));

        // The request body is the fastjson serialization of the whole CreateActivityInfo object.
        OkGo.post(ApiUrls.CREATE_ACTIVITY)
                .tag(this)
                .upJson(JSON.toJSONString(input))
                .converter(new StringConvert())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        handleSubmitResult(response);
                    }
                });
    }

    private void handleSubmitResult(Response<String> response) {
        // Shows the server's msg field and closes with RESULT_OK only when the reply reports
        // success.
        String body = response.body();
        showMessage(HttpRespond.getJsonString(body, "msg"));
        if (HttpRespond.onSuccess(body)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The "type" value 3 selects the list shown in the rule grid; loadTypeList sends 4 for the
     * type grid. The request carries the stored access token, or an empty string when none is
     * saved.
     */
    private void loadRuleList() {
        Map<String, Object> RuleMap = new HashMap<>();
        RuleMap.put("type", 3);
        JSONObject Rule = new JSONObject(RuleMap);
        OkGo.post(ApiUrls.GROUP_TYPE_LIST)
                .tag(this)
                .upJson(Rule)
                .headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .converter(new StringConvert())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the endpoint and the raw reply body together.
                        String url = ApiUrls.GROUP_TYPE_LIST + "\n" + response.body();
                        LogUtils.e(url);
                        handleRuleListResponse(response);
                    }
                });
    }

    /**
     * On a successful reply the list replaces the adapter's data; on a failure status the grid
     * keeps its previous contents.
     */
    private void handleRuleListResponse(Response<String> response) {
        String body = response.body();
        if (HttpRespond.onSuccess(body)) {
            GroupTypeInfo info = JSON.parseObject(body, GroupTypeInfo.class);
            List<GroupTypeInfo.ResultBean> beans = info.getResult();
            // The first entry is preselected so ruleCode has a value even if the user never taps a
            // pill.
            if (beans.size() > 0) {
                GroupTypeInfo.ResultBean bean = beans.get(0);
                bean.setChoose(true);
                ruleCode = bean.getCode();
            }
            ruleAdapter.setNewData(beans);
        }
        // Called outside the success check, so the type list is still requested when the rule
        // reply reports failure; it is not requested if the rule request itself never reaches
        // onSuccess.
        loadTypeList();
    }

    private void loadTypeList() {
        Map<String, Object> RuleMap = new HashMap<>();
        RuleMap.put("type", 4);
        JSONObject Rule = new JSONObject(RuleMap);
        OkGo.post(ApiUrls.GROUP_TYPE_LIST)
                .tag(this)
                .upJson(Rule)
                .headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .converter(new StringConvert())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String url = ApiUrls.GROUP_TYPE_LIST + "\n" + response.body();
                        LogUtils.e(url);
                        handleTypeListResponse(response);
                    }
                });
    }

    /**
     * Mirrors handleRuleListResponse for the type grid, preselecting the first entry into
     * typeCode, but ends the chain instead of starting another request.
     */
    private void handleTypeListResponse(Response<String> response) {
        String body = response.body();
        if (HttpRespond.onSuccess(body)) {
            GroupTypeInfo info = JSON.parseObject(body, GroupTypeInfo.class);
            List<GroupTypeInfo.ResultBean> beans = info.getResult();
            if (beans.size() > 0) {
                GroupTypeInfo.ResultBean bean = beans.get(0);
                bean.setChoose(true);
                typeCode = bean.getCode();
            }
            typeAdapter.setNewData(beans);
        }
    }

    /**
     * Three pills per row in a vertical grid; the click handler keeps exactly one item chosen.
     */
    private void initRuleList() {
        ruleAdapter = new GroupTypeAdapter(R.layout.item_group_pill);
        ruleRecycleView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL,
                false));
        ruleRecycleView.setAdapter(ruleAdapter);
        ruleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GroupTypeInfo.ResultBean> list = ruleAdapter.getData();

                if (list.size() > 0) {
                    // Every item is visited so that the previously chosen pill is cleared while
                    // the tapped one is set. For example, tapping position 2 in a list of four
                    // leaves only index 2 chosen and copies its code into ruleCode.
                    for (int i = 0; i < list.size(); i++) {
                        GroupTypeInfo.ResultBean bean = list.get(i);
                        list.get(i).setChoose(i == position);
                        if (i == position) {
                            ruleCode = bean.getCode();
                        }
                    }
                }

                // The whole list is redrawn because up to two rows change state: the old choice
                // and the new one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same single-choice grid as the rule list, but it writes the selected code into typeCode.
     */
    private void initTypeList() {
        typeAdapter = new GroupTypeAdapter(R.layout.item_group_pill);
        typeRecycleView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL,
                false));
        typeRecycleView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GroupTypeInfo.ResultBean> list = typeAdapter.getData();

                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        GroupTypeInfo.ResultBean bean = list.get(i);
                        list.get(i).setChoose(i == position);
                        if (i == position) {
                            typeCode = bean.getCode();
                        }
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Single-image gallery with no camera entry and no cropping; because isSingleDirectReturn is
     * on, a single tap returns at once. Compression is enabled, and onActivityResult reads the
     * compressed path it produces.
     */
    private void openPictureSelector() {
        // 打开图片选择器，结果在 onActivityResult 中处理
        PictureSelector.create(YouMiGroupCreateActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureGlideLoader.getInstance())
                .isWeChatStyle(false)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isOriginalImageControl(false)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .isZoomAnim(false)
                .enableCrop(false)
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Only year, month and day wheels are shown, and the picker opens on the current date.
     */
    private void showStartTimePicker() {
        // Captured when the picker opens, not when a date is confirmed, so the check measures
        // against the time the dialog appeared.
        final long now = System.currentTimeMillis();

        Calendar startDate = Calendar.getInstance();

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A date is rejected only if it lies more than 2000 ms before that moment.
                        // For example, with now at 10,000 ms, a choice at 8,500 gives 10,500,
                        // which is not below now, so it is accepted; a choice at 7,000 gives 9,000
                        // and is rejected.
                        if (TimeUtils.date2Millis(date) + 2000 < now) {
                            ToastUtils Toast = ToastUtils.make();
                            Toast.setGravity(Gravity.CENTER, 0, 0);
                            Toast.show("活动开始时间不早于当前时间");
                        } else {
                            startTime.setText(formatDate(date));
                        }
                    }
                })
                .setDate(startDate)
                .setLayoutRes(R.layout.item_time_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The buttons come from the custom layout, so cancel and confirm must be
                        // wired by hand; returnData is what fires onTimeSelect.
                        final TextView tvCancel = (MaterialTextView) v.findViewById(R.id.tvCancel);
                        final TextView tvSubmit = (MaterialTextView) v.findViewById(R.id.tvSubmit);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startTimePicker.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData runs before dismiss so the selection is delivered
                                // while the picker is still intact.
                                startTimePicker.returnData();
                                startTimePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(22)
                // 年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分",
                        "秒")
                .isCenterLabel(false)
                .setTextColorCenter(0XFF161616)
                .setDividerColor(Color.parseColor("#DFDFDF"));

        startTimePicker = builder.build();

        startTimePicker.show();
    }

    /**
     * Same layout and wheels as the start picker, but with no check against the current time.
     */
    private void showEndTimePicker() {
        Calendar startDate = Calendar.getInstance();

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String begin = startTime.getText().toString().trim();
                        // The comparison runs only when the start field already holds a yyyy-MM-dd
                        // date; otherwise any end date is accepted. Both strings share the
                        // zero-padded format, so string order equals date order, and an end date
                        // equal to the start is allowed.
                        if (begin.matches("\\d{4}-\\d{2}-\\d{2}") && formatDate(date).compareTo(begin) < 0) {
                            ToastUtils Toast = ToastUtils.make();
                            Toast.setGravity(Gravity.CENTER, 0, 0);
                            Toast.show("活动结束时间不能早于开始时间");
                        } else {
                            endTime.setText(formatDate(date));
                        }
                    }
                })
                .setDate(startDate)
                .setLayoutRes(R.layout.item_time_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = (MaterialTextView) v.findViewById(R.id.tvCancel);
                        final TextView tvSubmit = (MaterialTextView) v.findViewById(R.id.tvSubmit);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                endTimePicker.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                endTimePicker.returnData();
                                endTimePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(22)
                // 年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分",
                        "秒")
                .isCenterLabel(false)
                .setTextColorCenter(0XFF161616)
                .setDividerColor(Color.parseColor("#DFDFDF"));

        endTimePicker = builder.build();

        endTimePicker.show();
    }

    /**
     * Sends the single chosen file as a multipart part named "file", with the stored access token
     * as a header.
     */
    private void uploadImage(String imagePath) {
        List<File> list = new ArrayList<>();
        list.add(new File(imagePath));

        PostRequest<String> request = OkGo.post(ApiUrls.UPLOAD_FILE);
        request.tag(this)
                .converter(new StringConvert())
                .addFileParams("file", list)
                .headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        handleUploadResponse(response);
                    }
                });
    }

    /**
     * A failed upload leaves imageUrl and the preview unchanged, so an image picked earlier stays
     * in effect.
     */
    private void handleUploadResponse(Response<String> response) {
        String resultMessage = response.body();
        if (HttpRespond.onSuccess(resultMessage)) {
            // The server's "result" field becomes the image URL that submitActivity requires and
            // sends.
            imageUrl = HttpRespond.getJsonString(resultMessage, "result");

            // The preview is loaded from the server URL, not from the local file, at a 97 by 42 dp
            // target size.
            PictureGlideLoader
                    .getInstance()
                    .loadResized(this, imageUrl, selectedPicture, SizeUtils.dp2px(97.0F), SizeUtils.dp2px(42.0F), 10);
        }
    }

    /**
     * A new formatter is made on every call; this yyyy-MM-dd output is the format that the
     * dash-stripping in submitActivity and the regex in showEndTimePicker both rely on.
     */
    private String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }
}
