package com.pelrovik.keepfit.module.ui.activity;

import com.hjq.base.BaseActivity;

import d.a.a.a.a_2;
import d.a.a.a.b_2;

public class PhotoActivityClosure extends a_2 {
    @Override
    public Object a(Object[] args) throws Throwable {
        // Slot order is fixed: activity, a value passed through b_2.a, callback, then the fourth
        // argument.
        Object[] state = this.a;
        // Each slot is cast, so an array in another order throws ClassCastException here.
        PhotoActivity.start((BaseActivity) state[0], b_2.a(state[1]), (PhotoActivity.PhotoCallback) state[2], (org.aspectj.lang.a_2) state[3]);
        return null;
    }

    public PhotoActivityClosure(Object[] state) {
        super(state);
    }
}
