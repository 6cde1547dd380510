/*
 * Shows the user agreement or the privacy agreement text, chosen by the agree_type extra (1 or 2).
 * initView sets the title from the extra and wires the back button. Each onStart posts a request
 * whose code comes from that extra and the network type. On success it puts the first result's
 * value into the text view, with a loading indicator shown while the request runs.
 */
package com.pelrovik.keepfit.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.NetworkHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.AgreeBean;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementActivity extends MyActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.agree_txt)
    TextView mTextView;

    private int agreeType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, which leaves the title unset and falls into the non-1 branch of
        // the code choice in onStart.
        agreeType = getIntent().getIntExtra("agree_type",0);
        if(agreeType==1){
            mTitleBar.setTitle(getString(R.string.user_agreement));
        }else if(agreeType==2){
            mTitleBar.setTitle(getString(R.string.secret_agreement));
        }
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
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStart() {
        // Runs on every start, so returning to the screen fetches the text again.
        super.onStart();
        JSONObject jsonObject = new JSONObject();
        try {
            // 按类型选择协议编码
            if(NetworkHelper.getType()==0){
                jsonObject.put("code",agreeType==1?901:902);
            }else {
                jsonObject.put("code",agreeType==1?906:905);
            }
            jsonObject.put("type",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is tagged with this activity. The stored token is cast to String, so it must
        // be stored as a String.
        PostRequest request = OkGo.post(ApiUrls.AGREEMENT)
                .tag(this)
                .headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.TOKEN,""))
                .upJson(jsonObject);

        showLoading();
        request.execute(new LoadingCallback(this){

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Logs the exception text when there is one, and the body only when there is no
                // exception.
                if(response.getException()!=null) {
                    LogUtils.e("YouMiFeedbackActivity", response.getException().toString());
                }else if(response.body()!=null){
                    LogUtils.e("YouMiFeedbackActivity", response.body());
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("YouMiFeedbackActivity", response.body());
                if (HttpRespond.onSuccess(response.body())) {
                    // Relies on result holding at least one entry, and only its first value is
                    // shown.
                    AgreeBean agreeBean = JSON.parseObject(response.body(),AgreeBean.class);
                    mTextView.setText(agreeBean.getResult().get(0).getValue());
                }
            }
        });
    }

}
