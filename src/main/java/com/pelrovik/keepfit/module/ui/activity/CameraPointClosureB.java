/*
 * Around-advice closure over the same three-slot state as its sibling, activity then callback then
 * join point. When run, it hands them to CameraActivity.startAdvisedAroundBody, ignores the args
 * array and always returns null.
 */
package com.pelrovik.keepfit.module.ui.activity;

import com.hjq.base.BaseActivity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CameraPointClosureB extends AroundClosure{
  public CameraPointClosureB(Object[] state){
      super(state);
  }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] closureState = this.state;
        CameraActivity.startAdvisedAroundBody((BaseActivity) closureState[0],
                (CameraActivity.CameraCallback) closureState[1],
                (JoinPoint) closureState[2]);

        return null;
    }
}
