/*
 * Sets up process-wide behavior for the app. On creation it logs a device summary, installs a
 * crash handler that logs before delegating to the previous handler, registers activity lifecycle
 * callbacks and runs SupportInitializer. The callbacks count started activities and flip the
 * shared ForegroundState flag. They call the overridable onEnterForeground and onEnterBackground
 * only when that flag actually changes. buildDeviceInfo is used both at startup and inside the
 * crash handler.
 */
package com.realsil.sdk.support

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import lib.core.util.log.debug.DebugLog
import com.realsil.sdk.support.util.RootChecker
import java.io.File
import java.util.Arrays
import java.util.Locale

open class RealtekApplication : Application() {
    
    /**
     * Number of activities currently between onStart and onStop; only the lifecycle callbacks
     * below change it.
     */
    private var activeActivityCount = 0
    
    override fun onCreate() {
        super.onCreate()
        
        applicationContext
        DebugLog.log(true, buildDeviceInfo())
        
        // Replaces the process-wide default handler. This handler prints and logs the throwable
        // and the device info, then passes it on to the previous default handler.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(t: Thread, e: Throwable) {
                e.printStackTrace()
                DebugLog.error("UncaughtException: $e")
                DebugLog.log(true, buildDeviceInfo())
                previousHandler?.uncaughtException(t, e)
            }
        })
        
        // lifecycleCallbacks is a property initialized during construction, so it is already set
        // here even though it is declared further down.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        SupportInitializer.initialize(this, true)
    }
    
    /** Activity生命周期回调接口 */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    
        override fun onActivityStarted(activity: Activity) {
            // Going from 0 to 1 started activity fires onEnterForeground once; further starts,
            // such as 1 to 2, only re-set the flag because it is already true.
            val curActivityCount = ++activeActivityCount
            if (curActivityCount > 0) {
                if (!ForegroundState.isForeground) {
                    onEnterForeground() // 进入前台
                }
                ForegroundState.isForeground = true // 更新状态标志
            } else {
                if (ForegroundState.isForeground) {
                    onEnterBackground() // 进入后台
                }
                ForegroundState.isForeground = false // 更新状态标志
            }
        }
    
        override fun onActivityResumed(activity: Activity) {} // 成为焦点
        
        override fun onActivityPaused(activity: Activity) {} // 失去焦点
    
        override fun onActivityStopped(activity: Activity) {
            // When one activity opens another, the new one starts before the old one stops, so the
            // count goes 1, 2, 1 and never touches 0; only the last stop (1 to 0) fires
            // onEnterBackground.
            val curActivityCount = --activeActivityCount
            if (curActivityCount > 0) {
                if (!ForegroundState.isForeground) {
                    onEnterForeground() // 进入前台
                }
                ForegroundState.isForeground = true // 更新状态标志
            } else {
                if (ForegroundState.isForeground) {
                    onEnterBackground() // 进入后台
                }
                ForegroundState.isForeground = false // 更新状态标志
            }
        }
    
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        
        override fun onActivityDestroyed(activity: Activity) {}
    }
    
    /** 进入[前台]回调函数 */
    open fun onEnterForeground() {
        DebugLog.debug("onEnterFrontground")
    }
    
    /** 进入[后台]回调函数 */
    open fun onEnterBackground() {
        DebugLog.debug("onEnterBankground")
    }
    
    /**
     * 应用程序的[生命周期][Application#onTerminate()]监听函数
     */
    override fun onTerminate() {
        super.onTerminate()
        DebugLog.info("onTerminate")
        // Unregisters the same instance that onCreate registered.
        lifecycleCallbacks.let(this::unregisterActivityLifecycleCallbacks)
    }
    
    /**
     * 应用程序[内存优化][Application#onLowMemory()]的[回调]函数
     */
    override fun onLowMemory() {
        DebugLog.debug("onLowMemory")
        super.onLowMemory()
    }
    
    /**
     * 应用程序内存优化的[回调]函数，打印内存等级
     */
    override fun onTrimMemory(level: Int) {
        DebugLog.info("onTrimMemory, level=$level")
        super.onTrimMemory(level)
    }
    
    /**
     * Builds a multi-line summary for logs: build fields, ABIs, root status, WebView version and
     * the file names in the app's native library directory.
     */
    private fun buildDeviceInfo(): String = buildString {
        append(java.lang.String.format(Locale.US,
            "SDK_INT: %d\nDevice name: %s\nAndroid Version:%s\nManufacture: %s\nModel: %s ",
            Build.VERSION.SDK_INT, Build.DEVICE, Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL))
        
        // SUPPORTED_ABIS exists from API 21; older releases only offer the single CPU_ABI field.
        if (Build.VERSION.SDK_INT >= 21) {
            append("\nsupportedABIS: " + Arrays.toString(Build.SUPPORTED_ABIS))
        } else {
            @Suppress("DEPRECATION") // while it is deprecated, we only need get the data
            append("\ncupABI: " + Build.CPU_ABI)
        }
        append("\nisRooted:" + RootChecker.checkIsRooted())
        
        // getCurrentWebViewPackage needs API 26 and may return null, in which case no version line
        // is added.
        if (Build.VERSION.SDK_INT >= 26) {
            WebView.getCurrentWebViewPackage()?.let {
                append("\nWebView version: " + it.versionName)
            }
        }
        
        val nativeLibDir = applicationInfo.nativeLibraryDir
        append("\nnativeLibraryDir=$nativeLibDir")
        // listFiles returns null when the directory is missing or unreadable, and then the listing
        // is skipped.
        File(nativeLibDir).listFiles()?.let {
            for (f in it) {
                append("\n\t")
                append(f.name)
            }
        }
    }
    
    /**
     * Foreground flag shared across the process and readable from anywhere; only this class writes
     * it, through the lifecycle callbacks.
     */
    companion object ForegroundState {
        /** 前后台状态（默认是后台） */
        var isForeground: Boolean = false
            private set
    }
}
