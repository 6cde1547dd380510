/*
 * The health home tab. It hosts a ViewPager with a MagicIndicator tab strip, chooses an animated
 * home GIF from the stored birthday and gender on every resume, and offers an add-device popup
 * menu. From that menu the user either goes to the device tab or the add-device screen, depending
 * on whether a device is bound, or grants camera permission and opens a QR scanner. The scanner's
 * result, returned under request code 1, is posted to the server with the stored access token, and
 * the reply's msg is shown as a toast. initView must fill titles through initViewPager before the
 * indicator adapter reads them.
 */
package com.pelrovik.keepfit.healthy.fragment;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.rxjava3.functions.Consumer;

import com.blankj.utilcode.util.SPUtils;
import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.adapter.FunctionPagerAdapter;
import com.pelrovik.keepfit.device.activity.AddDeviceActivity;
import com.pelrovik.keepfit.device.fragment.DeviceFragment;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.module.common.BaseFragment2;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.textview.MaterialTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 健康-主界面
 */

public final class HealthyFragment  extends BaseFragment2<HomeActivity> {


    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.homeIv)
    ImageView homeIv;
    @BindView(R.id.addDevice)
    ImageView addDevice;
    @BindView(R.id.Home_container)
    ConstraintLayout mHomeContainer;
    @BindView(R.id.knowTv)
    MaterialTextView nTextViewKnow;


    /**
     * The tab strip takes both its count and its labels from this list, which is loaded from the
     * healthy_list array, not from the fragments list.
     */
    private List<String> titles;
    private List<Fragment> fragments;


    public static HealthyFragment newInstance() {
        return new HealthyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_healthy;
    }


    @Override
    public boolean isImmersionEnabled() {
        return true;
    }




    /**
     * Chooses one of four home GIFs by age and gender. The yyyy-MM-dd birthday is read from
     * SPUtils first and falls back to PreferenceStore when it is empty. A missing or malformed
     * birthday, or a future one rejected by calculateAge, throws here; the exception is only
     * printed and homeIv is left as it was.
     */
    @Override
    protected void initData() {
        String userInfo = SPUtils.getInstance().getString(PrefKeys.BIRTHDAY, "");
        // Gender 1 selects the male images. The default 0 and every other value select the female
        // ones.
        int gender = SPUtils.getInstance().getInt(PrefKeys.GENDER, 0);

        if (TextUtils.isEmpty(userInfo)) {
            userInfo = (String) PreferenceStore.getInstance().get(PrefKeys.BIRTHDAY, "");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt = null;
        try {
            dt = sdf.parse(userInfo);
            // The age > 40 test below means 41 and up, so someone exactly 40 gets the second pair
            // of images.
            int age = calculateAge(dt);
            userInfo = age + "";

            // 按年龄和性别选择动图
            if (age > 40) {
                // Each branch loads through Glide with the application context, which ties the
                // request to the app's lifecycle rather than to this fragment's.
                if (gender == 1) {
                    //男生
                    Glide.with(MyApplication.getInstance()).asGif().load(R.drawable.icon_male_home)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    //设置 gif 循环次数
                                    resource.setLoopCount(-1);
                                    // Returning false lets Glide set the drawable into homeIv
                                    // itself. The loop count of -1 set just above makes the GIF
                                    // repeat without end.
                                    return false;
                                }
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    // Returning false on failure leaves Glide's own error handling
                                    // in place; nothing else is done here.
                                    return false;
                                }
                            })
                            .into(homeIv);
                } else {
                    //女生
                    Glide.with(MyApplication.getInstance()).asGif().load(R.drawable.icon_female_home)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    //设置 gif 循环次数
                                    resource.setLoopCount(-1);
                                    return false;
                                }
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                            }).into(homeIv);
                }
            } else {
                if (gender == 1) {
                    //男生
                    Glide.with(MyApplication.getInstance()).asGif().load(R.drawable.male)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    //设置 gif 循环次数
                                    resource.setLoopCount(-1);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(homeIv);
                } else {
                    //女生
                    Glide.with(MyApplication.getInstance()).asGif().load(R.drawable.fmale)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    //设置 gif 循环次数
                                    resource.setLoopCount(-1);
                                    return false;
                                }
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(homeIv);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成头部-底部指示器
     */
    private void initMagicIndicator() {
        final CommonNavigator navigator = new CommonNavigator(this.getContext());
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        navigator.setScrollPivotX(0.15f);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The null check lets the navigator be measured safely even before initViewPager
                // has filled titles.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#4d4d4d"));  // 字体正常颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#fc8d07")); // 字体选中时的颜色
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title pages the ViewPager, and ViewPagerHelper.bind below
                        // carries page swipes back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineColor(Color.parseColor("#fc8d07"));  // 游标的颜色
                // A line height of 0 hides the base line and leaves only the triangle marker.
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    protected void initView() {
        // The pages are owned by the child fragment manager. The getFragmentManager null check
        // only confirms that this fragment is attached.
        if (getFragmentManager() != null) {
            initViewPager(getChildFragmentManager());
            initMagicIndicator();
        }
    }

    private void requestScanPermissions() {
        // requestEach emits one Permission per requested name, so the consumer can run up to three
        // times. Only a granted CAMERA opens the scanner, with request code 1, which
        // onActivityResult matches.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA,Manifest.permission.VIBRATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // The camera granted opens the scanner. Denied with "don't ask again" shows a
                        // toast. A plain denial does nothing.
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (Manifest.permission.CAMERA.equals(permission.name)) {
                                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                startActivityForResult(intent, 1);
                            }
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            toast(R.string.permissions);
                        }
                    }
                });
    }


    // 扫描二维码后的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if( requestCode == 1 ){
            if( data == null )return;
            Bundle bundle = data.getExtras();
            if( bundle == null ) return;
            // Result type 1 carries the decoded text under result_string and is uploaded. Type 2
            // shows a scan-failed toast. Any other type, a null intent or missing extras are
            // ignored.
            if( bundle.getInt( "result_type" ) == 1 ){
                uploadScanResult(bundle.getString("result_string"));

            }else if( bundle.getInt( "result_type" ) == 2 ){
                toast(getString(R.string.scan_failed));
            }
        }
    }

    @Override
    public void onResume() {
        // initData runs before super.onResume and reloads the GIF on every resume, so a changed
        // birthday or gender shows up when the user returns to this tab.
        initData();
        super.onResume();
    }


    @OnClick({R.id.addDevice, R.id.magic_indicator})
    public void onViewClicked(View view) {
        //添加设备
        if (view.getId() == R.id.addDevice) {
            // A new popup and new listeners are built on each tap of the add-device button.
            View contentView = View.inflate(getContext(), R.layout.layout_popup_addview,
                    null);
            TextView addDevice = (TextView) contentView.findViewById(R.id.addDeviceTv);
            TextView scanTv = (TextView) contentView.findViewById(R.id.scanTv);
            final PopupWindow popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // A non-null background is set so that outside touches can dismiss the window on older
            // Android versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            addDevice.setOnClickListener(v -> {
                //隐藏掉弹框
                popupWindow.dismiss();
                // With a bound device, HomeActivity switches to the device tab; the instanceof
                // check skips the switch under any other host. Without a bound device, the
                // add-device screen opens instead.
                if (DeviceStateHelper.isBound()) {
                    // 切换到设备界面
                    final FragmentActivity activity = getActivity();
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).switchToFragment(DeviceFragment.class);
                    }
                } else {
                    // 打开添加设备界面
                    openActivity(AddDeviceActivity.class);
                }
            });
            scanTv.setOnClickListener(v -> {
                //隐藏掉弹框
                popupWindow.dismiss();
                requestScanPermissions();
            });
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();//关闭
            } else {
                // The popup view has not been laid out yet, so it is measured unconstrained to get
                // a width for the offset below.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // The x offset moves the menu left by its own width plus the anchor's width. For
                // example, a 300 px menu under a 60 px icon shifts by -360 px, so the menu sits to
                // the left of the button.
                popupWindow.showAsDropDown(view, -(contentView.getMeasuredWidth() + view.getMeasuredWidth()),
                        0);
            }
        }
    }


    /**
     * 初始化 ViewPager
     */
    private void initViewPager(FragmentManager fragmentManager) {
        titles = Arrays.asList(getResources().getStringArray(R.array.healthy_list));

        fragments = new ArrayList<>();
        // The pager holds a single page, however many titles the array provides.
        HealthyStatuFragment healthyStatuFragment = new HealthyStatuFragment();

        fragments.add(healthyStatuFragment);
         FunctionPagerAdapter pagerAdapter = new FunctionPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    /* 根据生日计算年龄 birthDay ：出生年月日
     */
    public static int calculateAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        // The same Calendar is reused, so the current fields must be read before setTime
        // overwrites it. Calendar.MONTH is zero-based on both sides, so the comparisons below
        // still hold.
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // A birth month later than the current month always takes a year off. In the same month, a
        // year comes off only when the birth day is still ahead.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) age--;
            } else {
                // monthNow<monthBirth
                age--;
            }
        }

        return age;

    }
    /**
     * POSTs to the scan URL with the scanned text appended and the stored access token sent as the
     * access_token header. The request is tagged with this fragment so it can be cancelled by tag,
     * and only the success callback is handled here.
     */
    private void uploadScanResult(String code ) {
        PostRequest<String> request = OkGo.<String>post(ApiUrls.SCAN_CODE_URL + code)
                .tag(this)
                .headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .converter(new StringConvert());
        request.execute(new LoadingCallback(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                showResponseMessage(response);
            }
        });
    }
    /**
     * 显示返回的消息文字提示
     */
    private void showResponseMessage(Response<String> response) {
        // Reads the msg field from the JSON body. An empty or absent msg shows no toast.
        String msg = HttpRespond.getJsonString(response.body(), "msg");
        if (!TextUtils.isEmpty(msg)) {
            toast(msg);
        }
    }

}
