package com.pelrovik.keepfit.healthy.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.adapter.BindListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 运动模式选择
 */

public class HealthySportModeActivity extends MyActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Both icon arrays are indexed by list position and hold 9 entries each. The sport-mode string
     * array must therefore have no more than 9 items, and its order must match these arrays.
     */
    private final int[] selectedIcons = new int[]{
            2131230914,
            2131231323,
            2131231311,
            2131231416,
            2131230811,
            2131230909,
            2131231438,
            2131231167,
            2131231446
    };
    private final int[] modeIcons = new int[]{
            2131231079,
            2131231112,
            2131231098,
            2131231127,
            2131231031,
            2131231065,
            2131231126,
            2131231090,
            2131231130
    };

    @Override
    protected void initView() {

    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    protected void initData() {

        List<String> sportMode = toStringList(getResources().getStringArray(2130903168));
        BindListenerAdapter adapter = new BindListenerAdapter<String>(2131558594, sportMode);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setListener((helper, item) -> {
            helper.setText(R.id.share_sport_type, (String) item);
            helper.setImageResource(R.id.mode, selectedIcons[helper.getLayoutPosition()]);
        });


        // The selection is sent as event 10021, carrying the mode name and the modeIcons entry at
        // the same position, and then the picker closes.
        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("healthy_type", (String) itemAdapter.getData().get(position));
            LogUtils.e(" 运动模式相关" + "  1 " + itemAdapter.getData().get(position));
            LogUtils.e(" 运动模式相关" + "  3  " + modeIcons[position]);

            com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10021, new SportModeInfo((String) itemAdapter.getData().get(position), modeIcons[position])));
            finish();
        });

    }

    /**
     * Copies the array into a mutable list for the adapter. An empty array gives an empty list.
     */
    private List<String> toStringList(String[] stringArray) {
        List<String> list = new ArrayList<>();
        for (String s : stringArray) {
            list.add(s);
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return 2131558496;
    }

    public class SportModeInfo {
        public SportModeInfo(String sport_mode_type, int icon) {
        }
    }

}
