/*
 * Runs an AspectJ around-closure. run() unpacks the captured state array (a Context, two Strings
 * and the JoinPoint, in that order), passes them to PasswordResetActivity.startAroundBody, and
 * returns null.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PasswordResetInvoker extends AroundClosure {
    public PasswordResetInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PasswordResetActivity.startAroundBody((Context) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
