/*
 * Maps layout ids and view tags to data-binding classes for a single layout,
 * activity_sport_detail, and leaves everything else to the base-adapters mapper returned from
 * collectDependencies. The layoutIds table gives that layout the local id 1. A lookup of any other
 * layout id yields 0, which makes the binders return null.
 */
package com.pelrovik.keepfit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.keepfit.databinding.ActivitySportDetailBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(1);
    static {
        layoutIds.put(R.layout.activity_sport_detail, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for unknown keys, and the > 0 test treats that as a layout
        // this mapper does not handle.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId != 1) {
                return null;
            } else {
                // The root view's tag must equal the expected tag string exactly; any other
                // non-null tag throws instead of returning null.
                if ("layout/activity_running_0".equals(tag)) {
                    return new ActivitySportDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_running is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of the tag check above: the same tag string resolves to
        // activity_sport_detail, and every other tag resolves to 0.
        return "layout/activity_running_0".equals(tag) ? R.layout.activity_sport_detail : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares variables, so only the catch-all id 0 has a name.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
