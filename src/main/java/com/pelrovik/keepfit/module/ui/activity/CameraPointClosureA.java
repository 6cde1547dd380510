/*
 * Around-advice closure that holds an activity, a camera callback and a join point in its state
 * array, in that order. When run, it casts them back and passes them to
 * CameraActivity.startAroundBody, ignoring args and returning null.
 */
package com.pelrovik.keepfit.module.ui.activity;

import com.hjq.base.BaseActivity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CameraPointClosureA extends AroundClosure {
    public CameraPointClosureA(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // The casts need the state order [0] activity, [1] callback, [2] join point, as set by
        // whoever builds this closure.
        CameraActivity.startAroundBody((BaseActivity) closureState[0],
                (CameraActivity.CameraCallback) closureState[1],
                (JoinPoint) closureState[2]);

        return null;
    }
}
