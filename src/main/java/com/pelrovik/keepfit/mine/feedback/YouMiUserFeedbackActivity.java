/*
 * Collects a feedback form and posts it to the server: a category picked from two toggle labels,
 * free text, a required phone number and up to three gallery images. The submit click checks the
 * phone number. With no images it posts JSON straight through submitFeedback. With images it first
 * uploads the compressed files through uploadImagesThenSubmit, whose success path hands the
 * returned list to submitFeedback. selectedMedia is shared by the picker launch, the image grid
 * adapter, onActivityResult and the submit handler, and problemType is shared by the label clicks
 * and submission. The title bar's right button opens the feedback history screen.
 */
package com.pelrovik.keepfit.mine.feedback;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.adapter.BindListenerAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.helper.p.PictureGlideLoader;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YouMiUserFeedbackActivity extends MyActivity  {
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.feedback_problename)
    AppCompatTextView feedback_problename;
    @BindView(R.id.feedback_advice)
    AppCompatTextView feedback_advice;
    @BindView(R.id.editText_nr)
    AppCompatEditText editText_nr;
    @BindView(R.id.editText_phone)
    AppCompatEditText editText_phone;
    @BindView(R.id.iamgeview)
    ImageView iamgeview;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.textView_tj)
    AppCompatTextView textView_tj;

    private BindListenerAdapter<LocalMedia> imageAdapter;

    /**
     * Starts as the adapter's backing list and is also passed to the picker as the preselection.
     * onActivityResult swaps in a new list and hands it to the adapter through setNewData, so a
     * later delete by position edits the list the grid shows.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<LocalMedia>();
    /**
     * Stays empty if the user never taps either category label, and that empty string is then sent
     * as tagCode.
     */
    private String problemType="";

    @Override
    protected int getLayoutId() {
        return R.layout.youmi_activity_user_feedback;
    }

    @Override
    protected void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                startActivity(YouMiFeedbackHistoryActivity.class);

            }
        });
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        textView_tj.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty phone field shows the "enter phone" prompt. A non-empty value that
                // fails isValidPhone shows the format error. Either way nothing is sent. The phone
                // text is not trimmed, so a trailing space makes the check fail.
                String feedback_phone = editText_phone.getText().toString();
                if (!TextUtils.isEmpty(feedback_phone)){
                    if (!isValidPhone(feedback_phone)){
                        showMessage("请输入正确的手机号");
                        return;
                    }
                    // With no images, submitFeedback gets a null list and sends fileUrlList as an
                    // empty string instead of an array.
                    if (selectedMedia.size() == 0) {
                        submitFeedback(null,feedback_phone,editText_nr.getText().toString().trim(),problemType);
                    }else {
                        List<File> files=new ArrayList<>();
                        for (LocalMedia media : selectedMedia) {
                            // Uploads the compressed copy of each image, not the original path
                            // that the grid displays. This relies on the picker being opened with
                            // compress(true).
                            files.add(new File(media.getCompressPath()));
                        }
                        uploadImagesThenSubmit(files,feedback_phone,editText_nr.getText().toString().trim(),problemType);
                    }
                }else{
                    showMessage("请输入手机号");
                }
            }
        });
        feedback_problename.setOnClickListener(v -> {
            // The two labels behave as a radio pair. The tapped one gets button_shape with white
            // text, the other gets disabled_shape with black text. The tapped label's visible text
            // becomes problemType.
            feedback_problename.setBackground(getResources().getDrawable(R.drawable.button_shape));
            feedback_problename.setTextColor(getResources().getColor(R.color.white));
            feedback_advice.setBackground(getResources().getDrawable(R.drawable.disabled_shape));
            feedback_advice.setTextColor(getResources().getColor(R.color.black));
            problemType = feedback_problename.getText().toString().trim();
        });
        feedback_advice.setOnClickListener(v -> {
            feedback_advice.setBackground(getResources().getDrawable(R.drawable.button_shape));
            feedback_advice.setTextColor(getResources().getColor(R.color.white));
            feedback_problename.setBackground(getResources().getDrawable(R.drawable.disabled_shape));
            feedback_problename.setTextColor(getResources().getColor(R.color.black));
            problemType = feedback_advice.getText().toString().trim();
        });
        iamgeview.setOnClickListener(v -> {
            // Opens an image-only gallery that allows 1 to 3 picks in 3 columns, with selection
            // mode 2, preview on, compression on with threshold 100, and the current selection
            // pre-checked. Request code 188 must match the check in onActivityResult.
            PictureSelectionModel selector = PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage());
                    selector.imageEngine(PictureGlideLoader.getInstance());
                    selector.maxSelectNum(3);
                    selector.minSelectNum(1);
                    selector.imageSpanCount(3);
                    selector.selectionMode(2);
                    selector.previewImage(true);
                    selector.compress(true);
                    selector.selectionMedia(selectedMedia);
                    selector.minimumCompressSize(100);
                    selector.forResult(188);
        });

    }

    @Override
    protected void initData() {
        // The adapter starts on the same list object as selectedMedia, so removals through that
        // field show up after a notify.
        imageAdapter = new BindListenerAdapter<LocalMedia>(R.layout.layout_sub_equipmetn_up_image_item, selectedMedia);
        recycleview.setLayoutManager(new GridLayoutManager(this, 3));
        recycleview.setAdapter(imageAdapter);

        // Each cell loads the item's original path with Glide. The delete icon is registered as a
        // child view, so its taps reach the child click listener below, not an item click.
        imageAdapter.setListener((helper, item) -> {
            LocalMedia group = (LocalMedia) item;
            ImageView imageView = (ImageView) helper.getView(R.id.image_up);
            Glide.with(this).load(group.getPath()).into(imageView);
            helper.addOnClickListener(R.id.image_delete);
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes by adapter position from selectedMedia, which is the adapter's data
                // list. With three images, deleting position 1 leaves the former items 0 and 2.
                // The full notify then redraws the grid.
                selectedMedia.remove(position);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Accepts exactly 11 digits: a prefix of 13x, 15x other than 154, 18x, 170–178, 147 or 145,
     * followed by 8 digits. "13812345678" matches as "138" plus "12345678". "15412345678" fails on
     * the excluded 154.
     */
    public boolean isValidPhone(String phone) throws PatternSyntaxException {
        Pattern pattern = Pattern.compile("^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147|145))\\d{8}$");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled picker, leaves the current selection and grid
        // untouched.
        if (resultCode != RESULT_OK || requestCode != 188) {
            return;
        }
        // The picker returns the whole new selection, not a delta, so it replaces the list. Only a
        // non-empty result is pushed to the adapter.
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        if (selectedMedia.size() > 0) {
            LogUtils.e(" getCompressPath " + selectedMedia.get(0).getCompressPath());
            imageAdapter.setNewData(selectedMedia);

        }

    }


    /**
     * Sends {"feedbackCIV":{contactWay, content, fileUrlList, tagCode, userId}}. The content comes
     * from trim, userId is read from preferences with default 0, and the access_token header comes
     * from preferences. A successful reply shows its "msg" and closes the screen.
     */
    private void submitFeedback(List<String> remoteList, String feedback_phone , String trim, String problemType) {
        try {
            JSONObject object = new JSONObject();
            object.put("contactWay", feedback_phone);
            object.put("content", trim);
            // A null list means no images were attached. It is sent as "" instead of an empty JSON
            // array.
            object.put("fileUrlList",remoteList==null?"":new JSONArray(remoteList));
            object.put("tagCode", problemType);
            object.put("userId", PreferenceStore.getInstance().get(PrefKeys.USER_ID, 0));

            JSONObject json = new JSONObject();
            json.put("feedbackCIV", object);
            PostRequest request = (PostRequest) OkGo.post(ApiUrls.FEEDBACK_SUBMIT)
                    .upJson(json);
            request.headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""));

            request.execute(new LoadingCallback(YouMiUserFeedbackActivity.this) {
                @Override
                public void onSuccess(Response<String> response) {
                    // The toast and finish happen only when HttpRespond.onSuccess accepts the
                    // body. Any other reply leaves the form open with its input intact.
                    if (HttpRespond.onSuccess(response.body())) {
                        String string = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            String msg = jsonObject.getString("msg");
                            showMessage(msg);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // The only visible handling of a failed request is the LoadingCallback base
                    // behaviour run by super.onError.
                    super.onError(response);
                    if (response.getException()!=null){
                        String s = response.getException().toString();
                    }else {
                        if (response.body() != null) {
                            String string = response.body();
                        }
                    }

                }
            });
        } catch (JSONException e) {

            e.printStackTrace();
        }


    }



    /**
     * 上传图片后提交反馈
     *
     * @param files 图片列表
     */
    private void uploadImagesThenSubmit(List<File> files, String feedback_phone , String trim, String problemType) {
        // Posts all files as multipart parts under the key "files" with the access token.
        // Submission is chained inside the success callback because the feedback body needs the
        // list the server returns.
        PostRequest request = (PostRequest) OkGo.post(ApiUrls.FEEDBACK_UPLOAD)
                .addFileParams("files", files);
        request.headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""));

        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                if (HttpRespond.onSuccess(response.body())) {
                    String string = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(string);

                        // getJSONArray throws if "result" is missing, and the catch below then
                        // only prints the exception. An empty array also skips submitFeedback, so
                        // in both cases no feedback is sent.
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            List<String> remoteList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each array element is cast to String and passed on, in order, as
                                // an entry of fileUrlList.
                                String image = (String) jsonArray.get(i);
                                remoteList.add(image);
                            }
                            submitFeedback(remoteList, feedback_phone, trim, problemType);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.getException()!=null){
                    String s = response.getException().toString();
                }else {
                    if (response.body() != null) {
                        String string = response.body();
                    }
                }

            }
        });
    }


}
