package com.pelrovik.keepfit.module.aop;

import org.aspectj.lang.NoAspectBoundException;

/**
 * One shared instance is created when the class loads, so lastClickTime and lastClickId are shared
 * by every caller.
 */
public class SingleClickAspect {

    private static Throwable initError;

    public static SingleClickAspect INSTANCE;

    private long lastClickTime;

    private int lastClickId;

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

    // Accessors the woven onClick code uses (the time and view id of the last accepted click).
    public static long getLastClickTime(SingleClickAspect aspect) {
        return aspect.lastClickTime;
    }

    public static void setLastClickTime(SingleClickAspect aspect, long time) {
        aspect.lastClickTime = time;
    }

    public static int getLastClickId(SingleClickAspect aspect) {
        return aspect.lastClickId;
    }

    public static void setLastClickId(SingleClickAspect aspect, int id) {
        aspect.lastClickId = id;
    }




}
