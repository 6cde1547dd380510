/*
 * Sets up the support library for an app in one static call. It configures the scanner with the
 * debug flag and registers this library's name and version with DependenceManager. It creates
 * LogManager only when no instance exists yet, so calling initialize again keeps the existing
 * logger. Finally it passes the context to ApplicationContextHolder.
 */
package com.realsil.sdk.support;

import android.content.Context;

import lib.sdk.core.common.dependency.DependenceManager;

import com.realsil.sdk.support.logger.LogManager;
import com.realsil.sdk.support.settings.ScannerConfig;
import com.realsil.sdk.support.util.ApplicationContextHolder;

public class SupportInitializer {
    public static void initialize(Context context, boolean isDebug){
        ScannerConfig.initInstance(context, isDebug);
        DependenceManager.Dependence info = new DependenceManager.Dependence("com.realsil.sdk","rtk-support", "1.3.8");
        DependenceManager.getInstance().addLibrary(info);
        if (LogManager.getInstance() == null)
            LogManager.initialize(context);
        ApplicationContextHolder.initAppContext(context);
    }
}
