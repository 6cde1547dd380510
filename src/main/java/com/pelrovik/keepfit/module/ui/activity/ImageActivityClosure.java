package com.pelrovik.keepfit.module.ui.activity;

import android.content.Context;

import aspect.runtime.internal.support.JoinPointClosure;
import aspect.runtime.internal.support.ValueConversions;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;

public class ImageActivityClosure extends JoinPointClosure{
    public ImageActivityClosure(Object[] state){
        super(state);
    }

    @Override
    public Object invoke(Object[] args){
        // State order is [0] context, [1] list, [2] a boxed value unboxed through
        // ValueConversions, [3] join point. args is ignored and null is returned.
        Object[] closureState = this.state;
        ImageActivity.startAroundBody((Context) closureState[0],
                (ArrayList) closureState[1],
                ValueConversions.unbox(closureState[2]),
                (JoinPoint) closureState[3]);

        return null;
    }
}
