/*
 * Shows a fixed list of four sample question rows whose answers fold open and shut on tap.
 * initData fills a map from view id to per-row values and hands it, along with the list of ids, to
 * TemplateListAdapter. The click listener toggles each row's answer using a tag on its fold icon.
 * Nothing is loaded from the server; every text and icon is set in code.
 */
package com.pelrovik.keepfit.mine.feedback;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.mine.adapter.TemplateListAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YouMiFeedbackHistoryActivity extends MyActivity {
    @BindView(R.id.lv_history)
    ListView listView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_history;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        //设置Title粗字体
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // columnData is a scratch list: each batch is cloned into the map before clear(). Without
        // the clones, every map entry would share one list and end up holding the final view ids.
        ArrayList columnData = new ArrayList();
        columnData.add("tx如何设置手环时间？");
        columnData.add("tx如何查看手环消息通知内容？");
        columnData.add("tx手环充满电需要多久？");
        columnData.add("tx如何设置手环时间？");

        Map viewMaps = new HashMap();
        // Four question texts, four carousel icons and four answers line up row by row, while
        // v_fold gets a single icon.
        viewMaps.put(R.id.v_0, columnData.clone());

        columnData.clear();
        columnData.add(R.drawable.ic_down_arrow_orange);
        columnData.add(R.drawable.ic_down_arrow_orange);
        columnData.add(R.drawable.ic_arrow_up_orange);
        columnData.add(R.drawable.ic_arrow_up_orange);
        viewMaps.put(R.id.v_carousel, columnData.clone());

        columnData.clear();
        columnData.add(R.drawable.ic_arrow_up_grey);
        viewMaps.put(R.id.v_fold, columnData.clone());

        columnData.clear();
        columnData.add("tx在App中设置时间校准.");
        columnData.add("tx长按手环开机键到详情页面.");
        columnData.add("tx因为手环未连接设备导致时间同步不上.");
        columnData.add("tx在App中设置时间校准.");
        viewMaps.put(R.id.tv_item_answer, columnData.clone());

        columnData.clear();
        // The final contents name the four views of item_lv_feedback_3 given to the adapter; this
        // list is not cloned because it is not reused afterwards.
        columnData.add(R.id.v_0);
        columnData.add(R.id.v_carousel);
        columnData.add(R.id.v_fold);
        columnData.add(R.id.tv_item_answer);

        TemplateListAdapter templateListAdapter = new TemplateListAdapter(this, R.layout.item_lv_feedback_3, viewMaps, columnData);
        listView.setAdapter(templateListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppCompatImageView appCompatImageView= view.findViewById(R.id.v_fold);
                // Tag "0" marks a folded row: it becomes "1", shows the down arrow and reveals the
                // answer. Any other tag folds the row back with the up arrow and hides the answer
                // with GONE so it takes no space. The tag must already be set, since equals is
                // called on getTag() directly.
                if (appCompatImageView.getTag().equals("0")) {
                    appCompatImageView.setTag("1");
                    appCompatImageView.setImageDrawable(getDrawable(R.drawable.ic_arrow_down_grey));
                    view.findViewById(R.id.tv_item_answer).setVisibility(View.VISIBLE);
                } else {
                    appCompatImageView.setTag("0");
                    appCompatImageView.setImageDrawable(getDrawable(R.drawable.ic_arrow_up_grey));
                    view.findViewById(R.id.tv_item_answer).setVisibility(View.GONE);
                }
            }
        });
    }
}
