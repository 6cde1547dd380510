/*
 * Returns the application's package name from a fixed string literal.
 */
package com.pelrovik.keepfit.module.other;

/**
 * 包名、应用包名
 */
public final class AppPackage {
    public static String getPackageName() {
        return "com.pelrovik.keepfit";
    }
}
