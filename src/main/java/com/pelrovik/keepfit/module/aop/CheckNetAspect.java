/*
 * Holds one shared instance created when the class loads. If creating it throws, the error is
 * saved and getInstance reports it.
 */
package com.pelrovik.keepfit.module.aop;

import org.aspectj.lang.NoAspectBoundException;

public class CheckNetAspect {
    public CheckNetAspect() {
    }

    private static Throwable initError;

    public static CheckNetAspect INSTANCE;

    /**
     * Never returns null: with no instance it throws NoAspectBoundException carrying the saved
     * load error.
     */
    public static CheckNetAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.pelrovik.keepfit.module.aop.CheckNetAspect", initError);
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
        INSTANCE = new CheckNetAspect();
    }
}
