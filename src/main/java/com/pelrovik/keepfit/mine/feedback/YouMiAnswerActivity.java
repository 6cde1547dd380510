/*
 * Shows the answer text for one feedback question chosen from the question list. The question id
 * and title arrive as intent extras. onCreate puts the title in the title bar and makes the left
 * button close the screen. onStart fetches the answer for that id in the app's current language
 * and writes the reply's "result" field into the text view.
 */
package com.pelrovik.keepfit.mine.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hjq.language.MultiLanguages;
import com.lzy.okgo.OkGo;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class YouMiAnswerActivity extends MyActivity {
    @BindView(R.id.titlebar_answer)
    TitleBar answerTitlebar;
    @BindView(R.id.tv_answer)
    TextView answerTv;
    private String feedbackId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These keys match what YouMiFeedbackActivity puts, including "feedBackId" with a capital
        // B; a missing extra leaves the field null.
        feedbackId = getIntent().getStringExtra("feedBackId");
        title = getIntent().getStringExtra("title");

        answerTitlebar.setTitle(title);
        answerTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_mi_answer;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStart() {
        // Because the fetch runs in onStart, it repeats each time the screen becomes visible
        // again, not only on first creation.
        super.onStart();
        String lang = MultiLanguages.getAppLanguage().getLanguage();//获取当前语言
        // The path is the answer URL followed by the id, a slash and the language code, so id "12"
        // with language "en" appends "12/en". The access token from preferences goes in a header,
        // or "" if none is stored.
        PostRequest postRequest = OkGo.post(ApiUrls.FEEDBACK_ANSWER_URL + feedbackId + "/" + lang)
                .headers("access_token", (String) PreferenceStore.getInstance()
                        .get(PrefKeys.ACCESS_TOKEN, ""));

        showLoading();
        //请求问题答案
        postRequest.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed only after HttpRespond reports success. A JSONException, such
                // as a missing "result" key, is printed and the text view keeps its earlier
                // content.
                if (HttpRespond.onSuccess(response.body())) {
                    String t = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        String result = jsonObject.getString("result");
                        answerTv.setText(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
