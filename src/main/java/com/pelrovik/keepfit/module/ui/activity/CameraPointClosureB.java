package com.pelrovik.keepfit.module.ui.activity;

import com.hjq.base.BaseActivity;

import aspect.runtime.internal.support.JoinPointClosure;

import org.aspectj.lang.JoinPoint;

public class CameraPointClosureB extends JoinPointClosure{
  public CameraPointClosureB(Object[] state){
      super(state);
  }

    @Override
    public Object invoke(Object[] args) throws Throwable {
        // Same state order as the A closure, but this one calls startAdvisedAroundBody. args is
        // ignored.
        Object[] closureState = this.state;
        CameraActivity.startAdvisedAroundBody((BaseActivity) closureState[0],
                (CameraActivity.CameraCallback) closureState[1],
                (JoinPoint) closureState[2]);

        return null;
    }
}
