package com.pelrovik.keepfit.module.aop;

import org.aspectj.lang.NoAspectBoundException;

/**
 * One shared instance is created when the class loads, so lastClickTime and clickCount are shared
 * by every caller.
 */
public class SingleClickAspect {

    private static Throwable initError;

    public static SingleClickAspect INSTANCE;

    private long lastClickTime;

    private int clickCount;

    public static SingleClickAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.pelrovik.keepfit.module.aop.SingleClickAspect", initError);
        } else {
            return INSTANCE;
        }
    }


    static {
        try {
            init();
        } catch (Throwable error) {
            initError = error;
        }

    }

    private static void init() {
        INSTANCE = new SingleClickAspect();
    }




}
