/*
 * Logs a method call before and after it runs, with its arguments, its result and the time it
 * took, through one instance created when the class loads. around is the entry point: it logs
 * entry, runs the call, then logs exit.
 */
package com.pelrovik.keepfit.module.aop;

import com.blankj.utilcode.util.LogUtils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public class DebugLogAspect {

    public static DebugLogAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.pelrovik.keepfit.module.aop.DebugLogAspect", initError);
        } else {
            return INSTANCE;
        }
    }

    private static Throwable initError;

    public static DebugLogAspect INSTANCE;

    public DebugLogAspect() {
    }

    static {
        try {
            init();
        } catch (Throwable error) {
            initError = error;
        }

    }

    private static void init() {
        INSTANCE = new DebugLogAspect();
    }

    /**
     * If proceed throws, the exception passes up to the caller and no exit line is logged.
     */
    public Object around(ProceedingJoinPoint joinPoint, DebugLog debugLog) throws Throwable {
        logEntry(joinPoint, debugLog);
        long startTime = System.nanoTime();
        Object result = joinPoint.proceed();
        long endTime = System.nanoTime();
        // The nanoTime difference is cut down to whole milliseconds, so a 1.9 ms call logs as 1ms.
        logExit(joinPoint, debugLog, result, TimeUnit.NANOSECONDS.toMillis(endTime - startTime));
        return result;
    }

    private void logEntry(ProceedingJoinPoint joinPoint, DebugLog debugLog) {
        LogUtils.d("⇢ " + joinPoint.getSignature().toShortString() + " " + Arrays.toString(joinPoint.getArgs()));
    }

    private void logExit(ProceedingJoinPoint joinPoint, DebugLog debugLog, Object result, long time) {
        LogUtils.d("⇠ " + joinPoint.getSignature().toShortString() + " [" + time + "ms] = " + result);
    }

}
