/*
 * Shows the user's medal wall: a three-column grid of at most twelve medals read from a JSON
 * string in the launching intent, with a count of the medals already earned. initView builds the
 * titles and a code-to-name map, sets up the adapter's cell binder, then parses the JSON.
 * parseMedals fills the list the adapter shares and updates the count. Each cell takes its icon
 * from its position and from whether its medal is acquired.
 */
package com.pelrovik.keepfit.mine.medal;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.MedalInfo;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.adapter.BindListenerAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.bar.OnTitleBarListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouMiMedalMyActivity extends MyActivity {

    /**
     * Medal names in a fixed order; index i gives the fallback name for cell i and the name for
     * code 601+i.
     */
    private String[] titles;

    @BindView(R.id.title_bar8)
    public TitleBar titleBar8;
    @BindView(R.id.model_haved)
    public TextView modelHaved;
    @BindView(R.id.model_rv)
    public RecyclerView modelRv;

    private BindListenerAdapter adapter;

    //已点亮奖章
    private int Selected = 0;



    /**
     * Icons by grid position. Their count of 12 caps how many medals parseMedals adds.
     */
    private final int[] un_selected_icons = {
            R.drawable.un_selected_icon1,
            R.drawable.un_selected_icon2,
            R.drawable.un_selected_icon3,
            R.drawable.un_selected_icon4,
            R.drawable.un_selected_icon5,
            R.drawable.un_selected_icon6,
            R.drawable.un_selected_icon7,
            R.drawable.un_selected_icon8,
            R.drawable.un_selected_icon9,
            R.drawable.un_selected_icon10,
            R.drawable.un_selected_icon11,
            R.drawable.un_selected_icon12,
    };


    private final int[] selected_icons = {
            R.drawable.un_selected_icon1_1,
            R.drawable.un_selected_icon2_1,
            R.drawable.un_selected_icon3_1,
            R.drawable.un_selected_icon4_1,
            R.drawable.un_selected_icon5_1,
            R.drawable.un_selected_icon6_1,
            R.drawable.un_selected_icon7_1,
            R.drawable.un_selected_icon8_1,
            R.drawable.un_selected_icon9_1,
            R.drawable.un_selected_icon10_1,
            R.drawable.un_selected_icon11_1,
            R.drawable.un_selected_icon12_1,
    };
    /**
     * Filled only by parseMedals and cleared in onDestroy; the adapter is built on this same list.
     */
    private final List<MedalItem> medalItems = new ArrayList<>();



    /**
     * Parses the JSON into MedalInfo, appends one item per result up to the icon count, counts the
     * acquired ones, then sets the label and refreshes the adapter. A null parse result leaves the
     * list and the label unchanged. Items are appended and Selected is never reset, so a second
     * call adds to what the first call left.
     */
    private void parseMedals(String info){
        MedalInfo medalInfo = JSON.parseObject(info, MedalInfo.class);
        if(medalInfo!=null){
            List<MedalInfo.ResultBean> result = medalInfo.getResult();
            // No more medals are shown than there are icons
            if(result.size()>un_selected_icons.length){
                // Example: 15 results give items for indexes 0 to 11 only, and acquired flags
                // among results 12 to 14 are not counted.
                for(int i=0;i<un_selected_icons.length;i++){
                    MedalInfo.ResultBean resultBean = result.get(i);
                    medalItems.add(new MedalItem(un_selected_icons[i], resultBean));
                    if(resultBean.isAcquireFlag()){
                        Selected++;
                    }
                }
            }else {
                for(int i=0;i<result.size();i++){
                    medalItems.add(new MedalItem(un_selected_icons[i], result.get(i)));
                    if(result.get(i).isAcquireFlag()){
                        Selected++;
                    }
                }
            }
            // With 3 acquired medals the label reads the already-have string followed by (3).
            modelHaved.setText(getString(R.string.already_have_badge)+"("+Selected+")");
            adapter.setNewData(medalItems);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medal;
    }

    @Override
    protected void initView() {

        titles = new String[]{getString(R.string.first_step_medal_name),
                getString(R.string.five_thousand_medal_name),
                getString(R.string.ten_thousand_medal_name),
                getString(R.string.harvest_medal_name),
                getString(R.string.same_frend_medal_name),
                getString(R.string.fan_medal_name),
                getString(R.string.seven_days_name),
                getString(R.string.am_five_days_name),
                getString(R.string.am_twenty_days_name),
                getString(R.string.to_run_name),
                getString(R.string.love_story_name),
                getString(R.string.shared_name),
        };

        // Medal codes start at 601, one per title in order
        Map<String, String> nameByCode = new HashMap<>();
            // Keys are strings, "601" for the first title through "612" for the twelfth, to match
            // bean.getCode() in the binder.
            int  code =  601;
            for (String title : titles) {
                nameByCode.put(code+"",title);
                code++;
            }

        titleBar8.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleBar8.setOnTitleBarListener(new OnTitleBarListener() {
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


        adapter = new BindListenerAdapter<MedalItem>(R.layout.item_medal, medalItems);
        adapter.setListener((holder, object) -> {
            MedalItem item = (MedalItem) object;
            // The layout position indexes the icon and title arrays, so it has to stay below 12;
            // the cap in parseMedals keeps it there.
            int position = holder.getLayoutPosition();
            if (item.getBean() == null) {
                holder.setImageResource(R.id.iiv_sex_img, un_selected_icons[position]);
                holder.setText(R.id.tv_sex_name, titles[position]);
            }else {
                MedalInfo.ResultBean bean = item.getBean();
                holder.setImageResource(R.id.iiv_sex_img, bean.isAcquireFlag() ? selected_icons[position] : un_selected_icons[position]);
                // The name comes from the code, not the position. Code "603" shows titles[2] in
                // any cell, and a code outside 601 to 612 finds no name.
                holder.setText(R.id.tv_sex_name, nameByCode.get(bean.getCode()));
            }
        });
        modelRv.setLayoutManager(new GridLayoutManager(this, 3));
        modelRv.setAdapter(adapter);
        // This call comes last because it uses the adapter and the label set up above.
        parseMedals(getIntent().getStringExtra("json"));
    }

    @Override
    protected void initData() {

    }

    public class MedalItem {
        private MedalInfo.ResultBean bean;

        public MedalItem(@DrawableRes int icon, MedalInfo.ResultBean bean) {

            this.bean = bean;
        }

        public MedalInfo.ResultBean getBean() {
            return bean;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list shared with the adapter is emptied when the screen closes (on stop it emptied the wall shown on return).
        if(medalItems!=null){
            medalItems.clear();
        }
    }
}
