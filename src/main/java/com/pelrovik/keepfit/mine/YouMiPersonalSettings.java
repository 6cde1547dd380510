/*
 * An activity that shows the user's profile and lets each field be edited and pushed to the
 * server. initView reads the shared JsonBody singleton and fills a five-row list: name, sex,
 * birthday, height and weight. Tapping a row opens the matching editor. Each editor writes into
 * the same PersonalInfo object, rewrites that row's text, and then calls uploadPersonalInfo, which
 * posts the whole profile. The avatar card asks for storage permission and opens a cropping
 * gallery; the result comes back through onActivityResult and is uploaded, after which the profile
 * is posted again. The logout card posts a logout request, clears local stores, disconnects the
 * device and returns to the login screen.
 */
package com.pelrovik.keepfit.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.hjq.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.rxjava3.core.Observer;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.entity.JsonBody;
import com.pelrovik.keepfit.entity.PersonalInfo;
import com.pelrovik.keepfit.mine.adapter.TemplateListAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.ActivityStack;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.pelrovik.keepfit.module.helper.p.PictureGlideLoader;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.ui.activity.LoginActivity;
import com.pelrovik.keepfit.module.ui.dialog.CustomHeightPopwindow;
import com.pelrovik.keepfit.module.ui.dialog.CustomWeightPopwindow;
import com.pelrovik.keepfit.module.ui.dialog.DialogBuilder;
import com.pelrovik.keepfit.module.ui.dialog.InputDialog;
import com.pelrovik.keepfit.module.ui.dialog.SelectCallback;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.google.android.material.textview.MaterialTextView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouMiPersonalSettings extends MyActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.me_touxiang)
    AppCompatImageView meTouxiang;
    @BindView(R.id.view)
    CardView view;
    @BindView(R.id.mAppCompatTextView)
    CardView mAppCompatTextView;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Kept as a field because the buttons in its custom layout call dismiss and returnData on this
     * same instance.
     */
    private TimePickerView birthdayPicker;
    private BasePopupView heightPopup;
    private BasePopupView weightPopup;
    /**
     * Set in initView from the shared singleton. Every row handler and upload reads it, so
     * initView must run before any of them.
     */
    private JsonBody jsonBody;

    @Override
    protected void initData() {

    }

    // Asks for the storage permission, then opens the avatar picker
    private void requestStoragePermission() {
        // The Observer receives one Boolean for the single requested permission. Errors and
        // completion are ignored.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // True only when the permission was granted. A denial shows a toast and never
                // opens the picker.
                if (aBoolean) {

                    openImagePicker();
                } else {
                    ToastUtils.show("请手动打开内存卡读写权限");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    // Logs out, clears the stored data and returns to the login screen
    private void logOut() {
        // Must come first: the request reads the access token from SPUtils while it is being
        // built. SPUtils.getInstance().clear() below would otherwise remove it before the header
        // is set.
        postLogout();
        PreferenceStore.getInstance().clear();
        SPUtils.getInstance()
                .clear();
        // Disconnecting runs only when a device is currently connected.
        if (DeviceStateHelper.isConnected()) {
            DeviceStateHelper mDeviceStateHelper = DeviceStateHelper.getInstance();
            mDeviceStateHelper.disconnectDevice(this);
        }
        com.blankj.utilcode.util.CacheDiskUtils.getInstance().clear();

        // Finishes every other activity before LoginActivity is started, so Back cannot return to
        // a signed-in screen.
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
        EventBus.getDefault().post(StringHolder.of(""));
        startActivity(LoginActivity.class);
    }

    private void postLogout() {

        // Tagged with this activity. StringConvert makes the response body arrive as a plain
        // String in the callback.
        PostRequest request = OkGo.post(ApiUrls.LOGOUT)
                .headers("access_token", SPUtils.getInstance()
                        .getString(PrefKeys.TOKEN, ""))
                .tag(YouMiPersonalSettings.this).converter(new StringConvert());

        hideSoftKeyboard();
        // LoadingCallback wraps the request. The error path logs, toasts and then hands control to
        // the base class. The success path passes on to handleLogoutResponse, which finishes this
        // activity.
        request.execute(new LoadingCallback(this) {

            @Override
            public void onError(Response<String> response) {
                LogUtils.e(ApiUrls.LOGOUT + "\n" + response.body());
                ToastUtils.show(getString(R.string.failed_connection));
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(ApiUrls.LOGOUT + "\n" + response.body());
                handleLogoutResponse(response);
            }
        });
    }

    private void uploadPersonalInfo() {
        // Serializes the entire PersonalInfo, not just the edited field, so every editor sends the
        // full profile. Any value changed locally but never uploaded goes along too.
        String saveData = JSON.toJSONString(jsonBody.getBody().getPersonalInfo());

        PostRequest request = OkGo.post(ApiUrls.UPDATE_PERSONAL_INFO)
                .tag(this)
                .headers("access_token",
                        (String) PreferenceStore.getInstance().get(PrefKeys.TOKEN, ""))
                .upJson(saveData)
                .converter(new StringConvert());
        hideSoftKeyboard();
        request.execute(new LoadingCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                // Only a response that HttpRespond accepts updates the cached weight and the
                // shared MineState changed flag. On failure nothing is shown here, and both the
                // row text and PersonalInfo keep the edited value.
                if (HttpRespond.onSuccess(response.body())) {
                    int w = jsonBody.getBody().getPersonalInfo().getWeight();
                    PreferenceStore.getInstance().put(
                            PrefKeys.WEIGHT,
                            w
                    );
                    showMessage("个人信息修改成功");

                    MineState.getInstance().setDataChanged(true);
                }

            }
        });
    }


    private void openImagePicker() {
        // The trailing .forResult(188) is the request code that onActivityResult matches. Both values must
        // stay equal.
        PictureSelectionModel selector = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        // Glide-backed loader that the picker uses to draw its thumbnails.
        selector.imageEngine(PictureGlideLoader.getInstance());

        // Allows exactly one image, with no camera entry. Cropping is enabled with a circular
        // dimmed overlay, so onActivityResult reads the cropped path rather than the original
        // file.
        selector.isWeChatStyle(false)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isOriginalImageControl(false)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(188);

    }

    /**
     * Opens a year-month-day wheel preset to the stored birthday. A confirmed choice is written
     * back and uploaded.
     */
    private void showBirthdayPicker() {
        PersonalInfo personalInfo = jsonBody.getBody().getPersonalInfo();
        // 默认选中时间
        Calendar selectedDate = Calendar.getInstance();
        try {
            // If the birthday is null or unparsable, the wheel keeps today's date. "yyyy-M-d" also
            // accepts padded input, so both "1990-5-7" and "1990-05-07" parse.
            if (personalInfo.getBirthday() != null) {
                selectedDate.setTime(
                        new SimpleDateFormat("yyyy-M-d").parse(personalInfo.getBirthday())
                );
            }
        } catch (ParseException e) {
        }

        // Runs when the confirm button calls returnData. The chosen date is formatted, shown in
        // row 2, stored and uploaded.
        birthdayPicker = new TimePickerBuilder(this,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String strDate = formatDate(date);
                        // Assumes list child 2 is the birthday row. ListView children are only the
                        // visible rows, so this holds while the list is unscrolled.
                        TextView birthdayTextView = listView
                                .getChildAt(2)
                                .findViewById(R.id.textItem);
                        birthdayTextView.setText(strDate);
                        PersonalInfo info = jsonBody.getBody().getPersonalInfo();
                        // With no loaded profile, only the row text changes and nothing is
                        // uploaded.
                        if (info != null) {
                            info.setBirthday(strDate);

                            uploadPersonalInfo();
                        }

                        LogUtils.e(" 选中的时间 " + strDate);

                    }
                })

                .setDate(selectedDate)// 默认选中时间
                .setLayoutRes(R.layout.popup_menu_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        // The custom layout replaces the default buttons. Cancel just dismisses.
                        // Confirm first pushes the wheel date to onTimeSelect, then dismisses.
                        TextView tvCancel = (MaterialTextView) v.findViewById(R.id.tv_cancel);
                        TextView tvConfirm = (MaterialTextView) v.findViewById(R.id.tv_confirm);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                birthdayPicker.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                birthdayPicker.returnData();
                                birthdayPicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(22)
                .setType(new boolean[]{true, true, true, false, false, false})
                // <年, 月, 日, 时, ...>
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setTextColorCenter(0xFF161616)
                .setDividerColor(Color.parseColor("#DFDFDF"))
                .build();

        birthdayPicker.show();
    }

    /**
     * Always zero-pads: a date of 7 May 1990 becomes "1990-05-07", even if the stored value was
     * "1990-5-7".
     */
    private String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = dateFormat.format(date);
        return strDate;
    }

    /**
     * Shows a height popup preset to the stored stature. A selection updates row 3 and uploads.
     */
    private void showHeightPicker() {
        int height = jsonBody.getBody().getPersonalInfo().getStature();
        // Any stature outside 100–249 starts the popup at 70. An unset value of 0 therefore opens
        // at 70, while 175 opens at 175.
        if (height < 100 || height > 249) {
            height = 70;
        }
        // Receives the listener and the starting height. The listener writes "<h>cm" into the row
        // and the stature into PersonalInfo.
        CustomHeightPopwindow custom = new CustomHeightPopwindow(
                this,
                new CustomHeightPopwindow.HeightSelectListener() {
                    @Override
                    public void onHeightSelected(int h) {
                        TextView heightTextView = listView
                                .getChildAt(3)
                                .findViewById(R.id.textItem);
                        heightTextView.setText(h + "cm");
                        PersonalInfo info = jsonBody.getBody().getPersonalInfo();
                        if (info != null) {
                            info.setStature(h);
                            uploadPersonalInfo();
                        }
                    }
                },
                height
        );

        // Wrapped in an XPopup view and kept in heightPopup before it is shown.
        BasePopupView popupView = new XPopup.Builder(this).asCustom(
                custom
        );
        heightPopup = popupView;
        popupView.show();
    }

    private void showSexPicker() {
        // Stored sex uses 1 for male and 0 for female, while the list index uses 0 for male and 1
        // for female. Any other stored value passes through unchanged as the preselected index.
        int currentSex = jsonBody.getBody().getPersonalInfo().getSex();
        int selection = currentSex;
        // 将数据库中的性别值转换为对话框显示的索引
        if (currentSex == 1) {
            selection = 0; // 男性对应显示索引0
        } else if (currentSex == 0) {
            selection = 1; // 女性对应显示索引1
        }

        // Order matters: index 0 is male and index 1 is female, matching both mappings in this
        // method.
        final String[] options = {getString(R.string.male), getString(R.string.female)};

        BasePopupView popupView = new XPopup.Builder(this)
                .asCenterList(getString(R.string.select_gender),
                        options, null,
                        selection,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // 更新UI显示
                                TextView sexTextView = listView
                                        .getChildAt(1)
                                        .findViewById(R.id.textItem);
                                // The row shows the option label, not the stored number.
                                sexTextView.setText(options[position]);

                                PersonalInfo info = jsonBody.getBody().getPersonalInfo();
                                if (info != null) {

                                    // position为0对应男性(1)，1对应女性(0)
                                    info.setSex(position == 0 ? 1 : 0);
                                    uploadPersonalInfo();
                                }
                            }
                        });

        popupView.show();
    }

    /**
     * Shows a weight popup preset to the stored weight. A selection updates row 4 and uploads.
     */
    private void showWeightPicker() {
        int weight = jsonBody.getBody().getPersonalInfo().getWeight();
        // Weights outside 30–100 start the popup at 50. For example, an unset 0 opens at 50, while
        // 72 opens at 72.
        if (weight < 30 || weight > 100) {
            weight = 50;
        }
        CustomWeightPopwindow custom = new CustomWeightPopwindow(
                this,
                new CustomWeightPopwindow.WeightSelectListener() {
                    @Override
                    public void onWeightSelected(int w) {
                        TextView weightTextView = listView
                                .getChildAt(4)
                                .findViewById(R.id.textItem);
                        weightTextView.setText(w + "kg");
                        PersonalInfo info = jsonBody.getBody().getPersonalInfo();
                        if (info != null) {
                            info.setWeight(w);
                            uploadPersonalInfo();
                        }

                    }
                },
                weight
        );

        // Wrapped in an XPopup view and kept in weightPopup before it is shown.
        BasePopupView popup = new XPopup.Builder(this)
                .asCustom(custom);
        weightPopup = popup;
        popup.show();

    }

    /**
     * Binds the title bar and avatar card, loads the profile into the adapter's column map, and
     * routes row taps to the editors. Rows 0–4 are name, sex, birthday, height and weight.
     */
    @Override
    protected void initView() {
        jsonBody = JsonBody.getInstance();
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View v) {
                YouMiPersonalSettings.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // The avatar card starts the permission → picker → onActivityResult → uploadAvatar chain.
        view.setOnClickListener(v -> requestStoragePermission());
        // Maps a view id to the list of values for that view across all rows. The adapter receives
        // the map together with the id list built below.
        Map stringMap = new HashMap<>();
        ArrayList textValueList = new ArrayList<>();
        textValueList.add("tx" + getString((R.string.name)));
        textValueList.add("tx" + getString(R.string.gender));
        textValueList.add("tx" + getString(R.string.birthday));
        textValueList.add("tx" + getString(R.string.height));
        textValueList.add("tx" + getString(R.string.weight));
        // A clone is stored because the same list is cleared and refilled for the next key.
        // Storing the list itself would leave the map pointing at the last contents.
        stringMap.put(R.id.titleItem, textValueList.clone());
        textValueList.clear();

        // With no loaded profile, the defaults below apply: empty name and birthday, the sex label
        // for 0, and "0cm"/"0kg".
        PersonalInfo info = jsonBody.getBody().getPersonalInfo();
        String imageUrl = null;
        String nickname = null;
        int sex = 0;
        int height, weight;
        height = 0;
        weight = 0;
        String birthdayStr = null;
        if (info != null) {
            imageUrl =
                    jsonBody.getBody().getPersonalInfo().getImageUrl();
            nickname = jsonBody.getBody().getPersonalInfo().getNickname();
            sex = jsonBody.getBody().getPersonalInfo().getSex();
            birthdayStr = jsonBody.getBody().getPersonalInfo().getBirthday();
            height = jsonBody.getBody().getPersonalInfo().getStature();
            weight = jsonBody.getBody().getPersonalInfo().getWeight();
        }

        if (imageUrl != null) {
            ImageLoaderManager.getInstance()
                    .getLoader()
                    .loadUrl(this,
                            imageUrl,
                            meTouxiang
                    );
        }
        if (nickname != null) {
            textValueList.add("tx" + nickname);
        } else {
            textValueList.add("tx");
        }
        // Stored 0 shows the first label and any other value the second, which agrees with the sex
        // picker's mapping.
        textValueList.add("tx" + (sex == 0 ? "女" : "男"));
        if (birthdayStr != null) {
            textValueList.add("tx" + birthdayStr);
        } else {
            textValueList.add("tx");
        }
        textValueList.add("tx" + height + "cm");
        textValueList.add("tx" + weight + "kg");
        stringMap.put(R.id.textItem, textValueList.clone());
        textValueList.clear();
        // The scrollView key holds a single drawable resource rather than one value per row.
        textValueList.add(R.drawable.transparent_selector);
        stringMap.put(R.id.scrollView, textValueList.clone());
        textValueList.clear();
        // Lists the view ids, in the same order as the map keys, for the adapter to fill in each
        // row.
        ArrayList<Integer> resIdList = new ArrayList<>();
        resIdList.add(R.id.titleItem);
        resIdList.add(R.id.textItem);
        resIdList.add(R.id.scrollView);

        final TemplateListAdapter adapter = new TemplateListAdapter(
                YouMiPersonalSettings.this,
                R.layout.row_template_layout,
                stringMap,
                resIdList
        );
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // With no loaded profile, only the name row responds. Its dialog still opens, but
                // confirming changes nothing.
                if (position > 0 && jsonBody.getBody().getPersonalInfo() == null) {
                    return;
                }
                switch (position) {
                    case 0:
                        hideSoftKeyboard();
                        // Opens a text dialog prefilled with the nickname captured when initView
                        // ran, not the current one.
                        DialogBuilder<InputDialog> builder = new InputDialog(YouMiPersonalSettings.this);

                        ((InputDialog) builder.setTitle(getString(R.string.edit_name)))
                                .setHint(getString(R.string.example_name))
                                .setConfirm(getString(R.string.confirm_name))
                                .setContent(info != null ? info.getNickname() : "")
                                .setListener(new SelectCallback() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog, String res) {
                                        // An empty entry shows a message and leaves the profile
                                        // and server untouched. A non-empty name updates row 0,
                                        // stores it and uploads.
                                        if (!res.isEmpty()) {


                                            PersonalInfo info = jsonBody.getBody()
                                                    .getPersonalInfo();
                                            if (info != null) {
                                                info.setNickname(res);
                                                // Like the other editors, this relies on the tapped
                                                // position also being the child index, which holds
                                                // only while the list is unscrolled.
                                                TextView tv = listView.getChildAt(position)
                                                        .findViewById(R.id.textItem);
                                                tv.setText(res);
                                                uploadPersonalInfo();
                                            }
                                        } else {
                                            showMessage("昵称不能为空");
                                        }

                                    }
                                })
                                .show();
                        break;
                    case 1:

                        showSexPicker();

                        break;
                    case 2:

                        showBirthdayPicker();

                        break;
                    case 3:

                        showHeightPicker();
                        break;
                    case 4:

                        showWeightPicker();

                        break;

                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_settings;
    }


    /**
     * Handles only a successful result with request code 188. Every other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        {
            if (resultCode == RESULT_OK) {

                switch (requestCode) {

                    case 188:
                        // 图片选择
                        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                        // An empty selection does nothing. Otherwise only the first item is used.
                        if (result.size() > 0) {
                            LogUtils.e(" getCompressPath " + result.get(0).getCutPath());
                            try {

                                // Passes the cropped file path. A null path makes the File
                                // constructor throw, and that lands in the catch below, which
                                // shows a message.
                                uploadAvatar(result.get(0).getCutPath());
                            } catch (Exception e) {
                                e.printStackTrace();
                                showMessage("头像不符合要求，请重新上传！");
                            }


                        }

                        break;

                }
            }
        }

    }

    /**
     * The logout card is wired through ButterKnife. One tap logs out immediately, with no
     * confirmation step.
     */
    @OnClick({R.id.mAppCompatTextView})
    public void onViewClicked() {
        logOut();
    }

    /**
     * Posts the image as the form field "file". The stored token is taken from PreferenceStore,
     * not SPUtils.
     */
    private void uploadAvatar(String fileName) {
        PostRequest request = (PostRequest) OkGo.post(ApiUrls.UPLOAD_AVATAR)
                .params("file", new File(fileName));
        request.headers("access_token",
                        (String) PreferenceStore.getInstance().get(PrefKeys.TOKEN, ""))
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonResult = response.body();
                        // On a successful response this sets the new image URL. uploadPersonalInfo
                        // then runs only if the upload succeeded and the profile is loaded.
                        handleAvatarUploadResponse(response);

                        // handleAvatarUploadResponse has already put the new URL into
                        // PersonalInfo, so this profile post carries it.
                        if (HttpRespond.onSuccess(jsonResult) && jsonBody.getBody().getPersonalInfo() != null) {
                            uploadPersonalInfo();
                        }
                    }
                });
    }

    /**
     * Logs when the server accepts the logout. The activity finishes either way.
     */
    private void handleLogoutResponse(Response<String> response) {
        if (HttpRespond.onSuccess(response.body())) {

            LogUtils.e("已退出登录");
        }
        finish();
    }

    /**
     * On success, reads the "result" field as the new avatar URL, stores it in PersonalInfo when a
     * profile is loaded, and loads it into the avatar view. On failure, it only logs.
     */
    private void handleAvatarUploadResponse(Response<String> response) {
        String jsonResult = response.body();
        LogUtils.e(" handImage " + jsonResult);
        if (HttpRespond.onSuccess(jsonResult)) {
            String avatarServerUrl = HttpRespond.getJsonString(jsonResult, "result");

            if (jsonBody.getBody().getPersonalInfo() != null) {
                jsonBody.getBody().getPersonalInfo().setImageUrl(avatarServerUrl);
            }
            ImageLoaderManager.getInstance().getLoader().loadUrl(
                    this,
                    avatarServerUrl,
                    meTouxiang
            );
        }


    }
}
