package com.pelrovik.keepfit.module.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;

public class ImageActivityClosure extends AroundClosure{
    public ImageActivityClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args){
        // State order is [0] context, [1] list, [2] a boxed value unboxed through
        // Conversions, [3] join point. args is ignored and null is returned.
        Object[] closureState = this.state;
        ImageActivity.startAroundBody((Context) closureState[0],
                (ArrayList) closureState[1],
                Conversions.intValue(closureState[2]),
                (JoinPoint) closureState[3]);

        return null;
    }
}
