/*
 * Lists common feedback questions, opens the answer screen for the one tapped, and links to the
 * user feedback form. initData posts the app language to the question endpoint, then builds an
 * adapter over the titles list and wires item clicks, the title bar and the feedback button. When
 * the reply arrives, handleResponse fills titles and feedbackIds side by side and refreshes the
 * adapter. A tap uses its position to read both lists and passes the id and title to
 * YouMiAnswerActivity.
 */
package com.pelrovik.keepfit.mine.feedback;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.language.MultiLanguages;
import com.lzy.okgo.OkGo;

import butterknife.BindView;

import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.mine.adapter.TemplateListAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YouMiFeedbackActivity extends MyActivity {
    @BindView(R.id.lv_template)
    ListView listView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * The token is read once, when the activity object is constructed, and is "" if none is
     * stored.
     */
    final private String accessToken = (String) PreferenceStore.getInstance()
            .get(PrefKeys.ACCESS_TOKEN, "");
    /**
     * titles and feedbackIds are parallel: index i of each comes from the same element of the
     * result array, and the click handler depends on that pairing.
     */
    final private ArrayList titles = new ArrayList();
    final private ArrayList feedbackIds = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_mi_feedback;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The language goes in the JSON body and also, through getLangQuery, in the URL after the
        // "/1" path segment.
        HashMap<String, Object> map = new HashMap<>();
        map.put("lang", MultiLanguages.getAppLanguage().getLanguage());
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.post(ApiUrls.FEEDBACK_QUESTION_URL+"/1" + MyApplication.getLangQuery())
                .tag(this).upJson(jsonObject)
                .headers("access_token", accessToken);
        showLoading();
        //加载问题列表
        postRequest.execute(new LoadingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.getException() != null) {
                    response.getException().toString();
                } else if (response.body() != null) {
                    String data = response.body();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (response.getException() != null) {
                    response.getException().toString();
                } else if (response.body() != null) {
                    String data = response.body();
                }
                // typeCode 1 selects the branch that fills the question list.
                handleResponse(response, 1);
            }
        });
        //关联listview
        ArrayList<Integer> viewIds = new ArrayList<>();
        Map<Integer, ArrayList> viewMaps = new HashMap<>();

        // titles itself, not a copy, goes into the map, so rows that handleResponse adds later
        // land in the list the adapter was given.
        viewMaps.put(R.id.tv_template, titles);

        viewIds.clear();
        viewIds.add(R.drawable.ic_arrow_right_grey);
        // The icon list is cloned because viewIds is cleared and refilled right after. Without the
        // clone, the iv_icon entry would end up holding the view ids instead of the drawable.
        viewMaps.put(R.id.iv_icon, (ArrayList) viewIds.clone());

        viewIds.clear();
        // After reuse, viewIds names the two views of item_lv_feedback_6 that are passed to the
        // adapter.
        viewIds.add(R.id.tv_template);
        viewIds.add(R.id.iv_icon);

        TemplateListAdapter templateListAdapter = new TemplateListAdapter(this, R.layout.item_lv_feedback_6, viewMaps, viewIds);
        listView.setAdapter(templateListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(YouMiFeedbackActivity.this, YouMiAnswerActivity.class);
                // These extra keys match what YouMiAnswerActivity reads; concatenation with ""
                // turns an id of 12 into "12".
                i.putExtra("feedBackId", "" + feedbackIds.get(position));
                // The "tx" added when titles were filled is stripped here, so "txABC" reaches the
                // answer screen as "ABC".
                i.putExtra("title", "" + titles.get(position).toString().replaceFirst("^tx", ""));
                startActivity(i);

            }
        });


        //设置标题栏点击
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {
                showMessage(getString(R.string.setUp));
            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        //设置Title粗字体
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //设置跳转到用户反馈按钮
        findViewById(R.id.bt_toFeedbacK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user feedback form; this screen stays on the back stack beneath it.
                openActivity(YouMiUserFeedbackActivity.class);
            }
        });
    }

    //请求结果处理 1为填充问题列表 2为显示条目内容
    private void handleResponse(Response<String> response, int typeCode, int... position) {
        // typeCode picks the branch; position is read only in branch 2, as position[0], the
        // visible row index passed to getChildAt.
        String data = response.body();
        // A reply that is not a success shows response.message() and leaves both lists untouched.
        if (HttpRespond.onSuccess(response.body())) {
            if (typeCode == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                        // Each question is stored with a "tx" prefix, which the click handler
                        // removes again before passing the title on.
                        titles.add("tx" + jsonObject1.getString("question"));
                        feedbackIds.add(jsonObject1.getInt("id"));
                    }
                    ((TemplateListAdapter) listView.getAdapter()).notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error the lists keep any rows added before the failing element,
                    // and the adapter is not notified because notifyDataSetChanged sits inside the
                    // try block.
                    showObject(e);
                }
            } else if (typeCode == 2) {
                ((TextView) listView.getChildAt(position[0]).findViewById(R.id.tx_content)).setText("");
                listView.getChildAt(position[0]).findViewById(R.id.tx_content).setVisibility(View.VISIBLE);
            }

        } else {
            showMessage(response.message());
        }
    }
}
