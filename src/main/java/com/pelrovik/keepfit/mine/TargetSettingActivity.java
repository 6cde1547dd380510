/*
 * Lets the user pick a daily step goal from 1,000 to 50,000 in steps of 1,000. initData fills the
 * wheel and preselects the goal returned by the user-info endpoint. The save button posts the full
 * profile from stored preferences with the new goal. Only after the server accepts it is the goal
 * sent to a bound, connected band, stored locally, announced by two event-bus messages and
 * confirmed with a toast. Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.pelrovik.keepfit.mine;

import com.hjq.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.device.service.callback.HeartRateCallback;
import com.pelrovik.keepfit.entity.PersonalInfo;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.contrarywind.view.WheelView;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yc.pedometer.sdk.q;

import java.util.ArrayList;
import java.util.List;

public class TargetSettingActivity extends MyActivity {

    @BindView(R.id.target_wheel_view)
    WheelView targetWheelView;
    @BindView(R.id.target_set_titleBar)
    TitleBar  targetSetTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onServiceBound() {

    }

    @Override
    public boolean isBluetoothEnabled() {
        return true;
    }

    private void loadSportsGoal() {
        PostRequest request = OkGo.post(ApiUrls.GET_USER_INFO)
                .tag(this)
                .headers("access_token", SPUtils.getInstance().getString(PrefKeys.TOKEN,""))
                .converter(new StringConvert());

        request.execute(new LoadingCallback(this){
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                // Any code other than "000" leaves the wheel on its default item.
                if (!"000".equals(HttpRespond.getJsonString(body, "code"))) return;
                String result = HttpRespond.getJsonString(body,"result");
                int goalSteps = HttpRespond.getJsonInt(result,"sportsGoal");

                // Example: 8000 selects index 7, the eighth item. Integer division maps 8500 to
                // the same index. Values outside 1000 to 50000 are ignored.
                if(goalSteps>=1000 && goalSteps<=50000){
                    targetWheelView.setCurrentItem(goalSteps/1000-1);
                }
            }
        });
    }

    private void initGoalWheel() {
        targetWheelView.setCyclic(false);
        List<Integer> list = new ArrayList<>();
        // Item i*1000 sits at index i-1, the mapping that loadSportsGoal and onViewClicked rely
        // on.
        for (int i = 1; i <= 50; i++) {
            list.add(i * 1000);
        }
        targetWheelView.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<Integer>(list));
        // Called after the adapter is set, so the reply selects an index that already exists.
        loadSportsGoal();
    }

    @Override
    protected void initData() {
        initGoalWheel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any request still running under this activity's tag.
        OkGo.getInstance().cancelTag(this);
    }

    private void saveTargetSteps(int targetSteps){
        // If no band is bound, the goal is only saved locally. If a band is bound but
        // disconnected, a reconnect is requested and the goal is not sent to it this time, but it
        // is still saved locally.
        if(DeviceStateHelper.isBound()){
            if(DeviceStateHelper.isConnected()){
                // When the band is connected but bleBinder is null, this returns before the local
                // save, the events and the toast below.
                if(null==bleBinder) return;
                bleBinder.setGoal(bleBinder.getDevice(), targetSteps, new HeartRateCallback() {
                    @Override
                    public void onStart() {
                        LogUtils.e("写入目标步数失败");
                    }

                    @Override
                    public void onStop() {
                        LogUtils.d("写入目标步数成功");
                    }

                    @Override
                    public void onRate(int rate) {

                    }
                });
            }else {
                DeviceStateHelper.reconnect();
            }
        }

        // Saved locally whether or not the band received it, since the band write above completes
        // asynchronously.
        SPUtils.getInstance().put(PrefKeys.SPORTS_GOAL,targetSteps);
        com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10001));
        com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10016));
        ToastUtils.show("目标步数设置成功");
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // The adapter holds Integers, so the selected item is the goal in steps; for example,
        // index 9 gives 10000.
        final int targetSteps = (Integer) targetWheelView.getAdapter().getItem(targetWheelView.getCurrentItem());
        // The profile fields come from preferences, falling back to "" or 0 where nothing is
        // stored, because the update request sends the whole PersonalInfo.
        String birthday = SPUtils.getInstance().getString(PrefKeys.BIRTHDAY,"");
        String imageUrl = SPUtils.getInstance().getString(PrefKeys.IMAGE_URL,"");
        String nickname = SPUtils.getInstance().getString(PrefKeys.NICKNAME,"");
        int sex = SPUtils.getInstance().getInt(PrefKeys.SEX,0);
        int stature = SPUtils.getInstance().getInt(PrefKeys.STATURE,0);
        int weight = SPUtils.getInstance().getInt(PrefKeys.WEIGHT,0);
        PersonalInfo info = new PersonalInfo();
        info.setSex(sex);
        info.setBirthday(birthday);
        info.setWeight(weight);
        info.setStature(stature);
        info.setNickname(nickname);
        info.setImageUrl(imageUrl);
        info.setSportsGoal(targetSteps);
        String json = JSON.toJSONString(info);

        PostRequest request = OkGo.post(ApiUrls.UPDATE_USER_INFO)
                .tag(this)
                .headers("access_token", SPUtils.getInstance().getString(PrefKeys.TOKEN,""))
                .upJson(json)
                .converter(new StringConvert());

        request.execute(new LoadingCallback(this){

            @Override
            public void onSuccess(Response<String> response) {
                // Only an accepted update reaches saveTargetSteps, so on failure the local goal
                // and the band are left unchanged.
                if (HttpRespond.onSuccess(response.body())) {
                    saveTargetSteps(targetSteps);
                }else {
                    ToastUtils.show("目标步数设置失败");
                }
            }

        });
    }
}
