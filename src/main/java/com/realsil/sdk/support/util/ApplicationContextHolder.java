/*
 * Takes a context and builds a holder from that context's application context.
 */
package com.realsil.sdk.support.util;

import android.content.Context;

public class ApplicationContextHolder {
    private ApplicationContextHolder(Context applicationContext){
    }

    public static void initAppContext(Context appContext){
        new ApplicationContextHolder(appContext.getApplicationContext());
    }
}
