/*
 * Sets up the app's shared libraries at startup. init first initializes the utility library, then
 * initLibraries configures image loading, toasts, title bars, refresh headers and footers, the
 * activity stack, both HTTP stacks, swipe-back, QR scanning and the BLE manager, and finally the
 * BLE UUIDs are registered. Every setting goes into library singletons and AppInitializer keeps no
 * state of its own, so init must run with the Application before any screen relies on those
 * libraries. It also offers a check of whether this app is among the enabled notification
 * listeners.
 */
package com.pelrovik.keepfit;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.hjq.toast.ToastInterceptor;
import com.hjq.toast.ToastUtils;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.base.activity.SwipeBackSupport;
import com.pelrovik.keepfit.api.SignInterceptor;
import com.pelrovik.keepfit.device.entity.BleUuids;
import com.pelrovik.keepfit.module.helper.ActivityStack;
import com.pelrovik.keepfit.module.helper.o.GlideImageLoader;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.clj.fastble.BleManager;
import com.hjq.bar.TitleBar;
import com.hjq.bar.style.TitleBarLightStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class AppInitializer {

    // 已启用通知监听的应用包名中是否包含本应用
    public static boolean isNotificationListenerEnabled(Context context) {
        // Compares against this app's own package name, so true means a notification listener of
        // this app is currently enabled.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    private static void initLibraries(Application application) {
        // The Glide-backed loader is installed into the ImageLoaderManager singleton, so later
        // image loads through that manager use it.
        GlideImageLoader imageLoader = new GlideImageLoader.Builder(application).build();
        ImageLoaderManager.getInstance().setLoader(imageLoader);
        ToastUtils.init(application);
        ToastUtils.setToastInterceptor(new ToastInterceptor() {
            @Override
            public boolean intercept(Toast toast, CharSequence text) {
                // The base interceptor's verdict is passed back unchanged; this override only
                // logs, writing a fixed placeholder when the verdict is true and the toast text
                // otherwise.
                boolean result = super.intercept(toast, text);
                if (result) {
                    LogUtils.d(new Object[]{"Toast", "空 Toast"});
                } else {
                    LogUtils.d(new Object[]{"Toast", text.toString()});
                }
                return result;
            }
        });
        // 初始化标题栏框架
        TitleBar.initStyle(new TitleBarLightStyle(application) {
            @Override
            public Drawable getBackground() {
                // Replaces the light style's background with the title_bar_bg color and its back
                // arrow with ic_back_black; every other style value stays at the light defaults.
                return new ColorDrawable(getColor(R.color.title_bar_bg));
            }

            @Override
            public Drawable getBackIcon() {
                return getDrawable(R.drawable.ic_back_black);
            }
        });
        // These static creators supply the header and footer for refresh layouts that do not set
        // their own, so the settings apply app-wide.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            ClassicsHeader header = new ClassicsHeader(context);
            header.b(false);
            return header;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.a(20.0F);
            return footer;
        });
        ActivityStack.getInstance().init(application);
        com.yanzhenjie.nohttp.NoHttp.initialize(application);
        // One OkHttpClient is built for OkGo. The logging interceptor is set to print nothing,
        // SignInterceptor is added after it, and the read, write and connect timeouts are each 60
        // * 1000 ms, that is 60 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.OFF);
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new SignInterceptor());
        builder.readTimeout(60 * 1000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60 * 1000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60 * 1000L, TimeUnit.MILLISECONDS);
        // OkGo is initialized with the Application and then given the client built above; its
        // requests skip the cache and are retried up to 3 times.
        OkGo helper = OkGo.getInstance();
        helper.init(application);
        helper.setOkHttpClient(builder.build());
        helper.setCacheMode(CacheMode.NO_CACHE);
        helper.setRetryCount(3);
        // Swipe-back is on for every activity unless it implements SwipeBackSupport, in which case
        // that activity's isSwipeBackEnabled answer decides.
        com.billy.android.swipe.SmartSwipeBack.activitySlidingBack(application, activity -> {
            if (activity instanceof SwipeBackSupport) {
                return ((SwipeBackSupport) activity).isSwipeBackEnabled();
            } else {
                return true;
            }
        });
        ZXingLibrary.initDisplayOpinion(application);

        initBle(application);
    }

    private static void initBle(Application application) {
        // init runs on the singleton before the five configuration calls below, which act on the
        // same instance.
        BleManager.getInstance().init(application);

        BleManager bleManager = BleManager.getInstance();
        // 初始化配置
        bleManager.a(false);
        bleManager.a(1, 5000L);
        bleManager.b(20);
        bleManager.a(10 * 1000L);
        bleManager.a(5 * 1000);
    }

    /**
     * 初始化
     */
    public static void init(Application application) {
        // The utility library is set up first, then every other library, then the UUID
        // registration.
        Utils.init(application);
        initLibraries(application);
        initBleUuids();
    }

    private static void initBleUuids() {
        
        // The three UUID strings are stored on the BleUuids singleton in the order given, so later
        // readers of that singleton get these values.
        BleUuids bleUuids = BleUuids.getInstance();
        bleUuids.setUuids("be940000-7333-be46-b7ae-689e71722bd5",
                "be940001-7333-be46-b7ae-689e71722bd5",
                "be940002-7333-be46-b7ae-689e71722bd5");
    }
}
