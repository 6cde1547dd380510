package com.pelrovik.keepfit.module.ui.activity;

import com.hjq.base.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ around-closure that replays PhotoActivity.startAroundBody with its stored arguments.
 */
public class PhotoActivityInvoker extends AroundClosure {
    public PhotoActivityInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The second state element passes through Conversions.intValue before the call. The JoinPoint
        // stays last.
        PhotoActivity.startAroundBody((BaseActivity) state[0], Conversions.intValue(state[1]), (PhotoActivity.PhotoCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
