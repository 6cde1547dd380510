package com.pelrovik.keepfit.module.ui.activity;

import com.hjq.base.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PhotoActivityClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) throws Throwable {
        // Slot order is fixed: activity, a value passed through Conversions.intValue, callback,
        // then the fourth argument.
        Object[] state = this.state;
        // Each slot is cast, so an array in another order throws ClassCastException here.
        PhotoActivity.start((BaseActivity) state[0], Conversions.intValue(state[1]), (PhotoActivity.PhotoCallback) state[2], (JoinPoint) state[3]);
        return null;
    }

    public PhotoActivityClosure(Object[] state) {
        super(state);
    }
}
