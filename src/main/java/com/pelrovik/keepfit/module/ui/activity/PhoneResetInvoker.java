/*
 * Runs an AspectJ around-closure. run() casts the captured state (a Context, one String, then the
 * JoinPoint) and calls PhoneResetActivity.startAroundBody with them, returning null.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneResetInvoker extends AroundClosure {
    public PhoneResetInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhoneResetActivity.startAroundBody((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
