/*
 * Shows several web pages as swipeable tabs. initData reads a list of tab titles and a start index
 * from the Intent. setupFragments turns each title into an H5PageFragment, matching the title text
 * against string resources to pick the page type. setupIndicator builds the tab strip, keeps it in
 * step with the pager by forwarding page callbacks, and opens the start page. On page changes
 * other than index 2 it may ask a connected device to start measuring. The activity also offers
 * its pages a reusable loading dialog and the Bluetooth service binder.
 */
package com.pelrovik.keepfit.h5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.device.service.BleDeviceService;
import com.pelrovik.keepfit.device.service.callback.StateCallback;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.NoPreloadViewPager;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.adapter.FunctionPagerAdapter;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;
import com.hjq.bar.TitleBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * desc   : 多级页面
 */
public class H5ViewActivity extends MyActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.h5_top)
    TitleBar h5_top;

    @BindView(R.id.viewPager)
    NoPreloadViewPager viewPager;

    /**
     * One page per title, in title order, so page i belongs to tab i.
     */
    private List<Fragment> fragments;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private QMUITipDialog loadingDialog;



    /**
     * Compares the title with localized string resources, so titles must use the current
     * language's text. A title that matches none leaves type null, yet a page is still added, so
     * the page count stays equal to the tab count.
     */
    private void addFragmentForValue(String getTitle){
        LogUtils.e("addFragmentsByValue value== "+getTitle);
        String type = null;
        if (getTitle.equals(getString(R.string.title_heart_rate))) {
            type = "heartRate";
        }
        if (getTitle.equals(getString(R.string.title_exercise_records))) {
            type = "motion";
        }


        if (getTitle.equals(getString(R.string.title_blood_pressure))) {
            type = "bloodPressure";
        }
        if (getTitle.equals(getString(R.string.title_sleep))) {
            type = "sleepDay";

        }
        if (getTitle.equals(getString(R.string.title_blood_oxygen))) {
            type = "spo";
        }
        if (getTitle.equals(getString(R.string.title_steps))) {
            type = "hStepsDay";//健康步数
        }


        fragments.add(new H5PageFragment(type));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    ArrayList<String> url_datas = bundle.getStringArrayList(PrefKeys.KEY_URL_LIST);
                    int index_pos = bundle.getInt(PrefKeys.KEY_INDEX);
                    LogUtils.e(" index_pos >>> "+index_pos);
                    if(getFragmentManager() != null&&url_datas != null){
                        setupFragments(getSupportFragmentManager(), url_datas);
                        setupIndicator(url_datas, index_pos);
                    }

                }
            }
    }



    /**
     * Lets pages reach the inherited Bluetooth service binder. The page-change code below treats a
     * null binder as possible.
     */
    public BleDeviceService.ServiceBinder getServiceBinder() {
        return bleBinder;
    }

    /**
     * Does nothing if showLoading was never called.
     */
    public  void dismissLoadingDialog(){

        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }

    }

    /** 加载框（showLoading 打开的）是否正在显示。 */
    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * Always sets RESULT_CODE_BACK and finishes, without calling super.
     */
    @Override
    public void onBackPressed() {
        setResult(PrefKeys.RESULT_CODE_BACK);
        finish();
    }


    /**
     * Builds a new list on each call, one page per title, and hands it to FunctionPagerAdapter
     * with the given manager.
     */
    private void setupFragments(FragmentManager fragmentManager, List<String> url_datas) {

        fragments = new ArrayList<>();

        for (int i=0; i<url_datas.size();i++) {
            addFragmentForValue(url_datas.get(i));
        }

        FunctionPagerAdapter mAdapter = new FunctionPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(mAdapter);
    }

    /**
     * The text only reaches the dialog when the dialog is first built. showLoading("A"), then a
     * dismiss, then showLoading("B") shows "A" again.
     */
    public void showLoading(String text){
        if(loadingDialog==null) {
            final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(1);

            builder.setTipWord(text);

            loadingDialog = builder.create();
        }

        loadingDialog.show();
    }

    @Override
    public boolean isBluetoothEnabled() {
        // Reports Bluetooth as on without any check.
        return true;
    }

    private void setupIndicator(List<String> titles, int index) {
        // The title bar starts with the start page's title. Nothing in this class changes it on
        // later page changes.
        h5_top.setTitle(titles.get(index));

        CommonNavigator commonNavigator = new CommonNavigator(H5ViewActivity.this);
        commonNavigator.setScrollPivotX(0.15f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(i));

                simplePagerTitleView.setNormalColor(Color.parseColor("#4d4d4d"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#fc8d07"));

                // Tapping tab i moves the pager to page i. The highlight then follows through the
                // page-change listener.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);

                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineColor(Color.parseColor("#fc8d07"));
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards every pager callback to the indicator by hand, since nothing else ties the
        // indicator to this pager.
        viewPager.setOnPageChangeListener(new NoPreloadViewPager.PageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                    LogUtils.e(" 切换页面 === "+position);
                // Applies only on pages other than index 2, and only when KEY_DEVICE_CHECKED is
                // true. A connected device with a bound service gets startMeasure. When the device
                // is not connected, event 10027 is posted instead. With the flag false, nothing is
                // sent.
                if (position != 2){
                    if(SPUtils.getInstance()
                            .getBoolean(PrefKeys.KEY_DEVICE_CHECKED, false)){

                        if (DeviceStateHelper.isConnected()) {
                            if (DeviceStateHelper.isConnected()) {
                                // Returning here also skips magicIndicator.onPageSelected below
                                // for this change.
                                if(   bleBinder == null){
                                    LogUtils.e(TAG + " 【IM】 【IM】mBleDeviceBinder == null");
                                    return;
                                }

                                bleBinder.startMeasure(bleBinder.getDevice(),new StateCallback() {
                                    @Override
                                    public void onStart() {
                                        LogUtils.e(TAG + " 关闭持续测量失败");

                                    }

                                    @Override
                                    public void onStop() {
                                        LogUtils.e(TAG + " 已关闭持续测量");
                                    }
                                });

                            }
                        }else{
                            EventBusHelper.post(new EventMessage(10027));
                        }

                    }

                }
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }

            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(i, positionOffset, positionOffsetPixels);
            }
        });

        // Tells the navigator directly as well, so the start tab is highlighted even if the pager
        // raises no callback for this first selection.
        viewPager.setCurrentItem(index);
        magicIndicator.getNavigator().onPageSelected(index);
    }
}
