/*
 * Lists the sport modes from the sport_mode_names string array, one row each. Each row shows the
 * mode's name and the selectedIcons entry at its position. Tapping a row posts EventMessage 10021
 * with a SportModeInfo built from the name and the modeIcons entry at that position, then closes
 * the screen. Both icon arrays have nine entries and are indexed by row position, so rows past the
 * ninth would index beyond them.
 */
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
     * These icons are shown in the list rows, in the same order as sport_mode_names.
     */
    private final int[] selectedIcons = new int[]{
            R.drawable.healthy,
            R.drawable.running,
            R.drawable.ride,
            R.drawable.treadmill,
            R.drawable.basketball,
            R.drawable.football,
            R.drawable.volleyball,
            R.drawable.moutains,
            R.drawable.yoga
    };
    /**
     * These icons are sent with the chosen mode, one per row position.
     */
    private final int[] modeIcons = new int[]{
            R.drawable.icon_go_walk,
            R.drawable.icon_sport_mode,
            R.drawable.icon_riding,
            R.drawable.icon_treadmill,
            R.drawable.icon_basketball,
            R.drawable.icon_football,
            R.drawable.icon_tennis,
            R.drawable.icon_mountain_climb,
            R.drawable.icon_yoga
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

        List<String> sportMode = toStringList(getResources().getStringArray(R.array.sport_mode_names));
        BindListenerAdapter adapter = new BindListenerAdapter<String>(R.layout.item_healthy_sport_mode, sportMode);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setListener((helper, item) -> {
            helper.setText(R.id.share_sport_type, (String) item);
            // The icon is picked by the row's layout position, which matches the string array
            // index because the list is never reordered.
            helper.setImageResource(R.id.mode, selectedIcons[helper.getLayoutPosition()]);
        });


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
     * Copies the resource array into a mutable ArrayList for the adapter, keeping the same order.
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
        return R.layout.activity_sport_mode;
    }

    public class SportModeInfo {
        public SportModeInfo(String sport_mode_type, int icon) {
        }
    }

}
