package com.pelrovik.keepfit.module.other;

import android.view.View;

import androidx.core.g.a0;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k;

/**
 * Sizes the list to visibleCount items and shrinks children by their distance from mOffset.
 * Orientation 0 pads left and right; orientation 1 pads top and bottom.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private float minScale;
    /**
     * Zero leaves the measured size as derived from the specs.
     */
    private int visibleCount;
    private int orientation;

    private boolean alphaEnabled;
    private RecyclerView recyclerView;
    private k snapHelper;
    private OnPickerListener pickerListener;

    protected PickerLayoutManager() {
        super(null);
    }


    private void scaleChildrenHorizontal() {
        float mOffset = r() / 2.0f;
        for (int i = 0; i < e(); i++) {
            View child = d(i);
            if (child == null) continue;
            float childOffset = (f(child) +
                    i(child)) / 2.0f;

            // Scale falls linearly from 1 at mOffset to minScale at distance mOffset or more. For
            // example, minScale 0.6, mOffset 300 and childOffset 450 give 1 - 0.4*150/300 = 0.8.
            float mScale = 1 - (1 - minScale) *
                    Math.min(mOffset,
                            Math.abs(mOffset - childOffset)) / mOffset;

            child.setScaleX(mScale);
            child.setScaleY(mScale);
            // Alpha copies the scale, so it is lowest at the same distance.
            if (alphaEnabled) {
                child.setAlpha(mScale);
            }
        }
    }


    private void scaleChildrenVertical() {
        float mOffset = h() / 2.0f;
        for (int i = 0; i < e(); i++) {
            View child = d(i);
            if (child == null) continue;
            float childOffset = (j(child) +
                    e(child)) / 2.0f;

            float mScale = 1 - (1 - minScale) *
                    Math.min(mOffset,
                            Math.abs(mOffset - childOffset)) / mOffset;

            child.setScaleX(mScale);
            child.setScaleY(mScale);
            if (alphaEnabled) {
                child.setAlpha(mScale);
            }
        }
    }

    public int getSnapPosition() {
        snapHelper.b(this);
        // Always ends in a NullPointerException.
        throw null;
    }

    @Override
    public void a(RecyclerView.v recycler, RecyclerView.z state, int widthSpec, int heightSpec) {
        int width = RecyclerView.o.a(widthSpec, o() + p(),
                a0.t(recyclerView));

        int height = RecyclerView.o.a(heightSpec, q()
                + n(), a0.s(recyclerView));

        // Only item 0 is measured, so every item is taken to share its size.
        if (state.a() != 0 && visibleCount != 0) {
            View scrap = recycler.d(0);
            a(scrap, widthSpec, heightSpec);
            if (orientation == 0) {
                int childWidth = scrap.getMeasuredWidth();
                // Integer division pads (visibleCount-1)/2 items on each side. Width 100 with 5
                // visible gives padding 200 and width 500. With 4 visible it gives padding 100 and
                // width 400.
                int padding = childWidth * ((visibleCount - 1) / 2);
                recyclerView.setPadding(padding, 0, padding, 0);
                width = childWidth * visibleCount;
            } else if (orientation == 1) {
                int childHeight = scrap.getMeasuredHeight();
                int padding = childHeight * ((visibleCount - 1) / 2);
                recyclerView.setPadding(0, padding, 0, padding);
                height = childHeight * visibleCount;
            }
        }
        c(width, height);
    }

    @Override
    public boolean v() {
        return visibleCount == 0;
    }

    @Override
    public void b(RecyclerView view) {
        super.b(view);
        recyclerView = view;
        // Children must draw inside the padding added during measuring, or the first and last
        // items could not reach the middle.
        recyclerView.setClipToPadding(false);
        // The field set here is read while measuring.
        snapHelper.a(recyclerView);
    }

    @Override
    public void b(RecyclerView view, RecyclerView.v recycler) {
        super.b(view, recycler);
        this.recyclerView = null;
    }

    @Override
    public int b(int dy, RecyclerView.v recycler, RecyclerView.z state) {
        // Scaling runs before super scrolls, so the scales reflect the positions from before this
        // call.
        scaleChildrenVertical();
        return super.b(dy, recycler, state);
    }

    @Override
    public int a(int dx, RecyclerView.v recycler, RecyclerView.z state) {
        scaleChildrenHorizontal();
        return super.a(dx, recycler, state);
    }

    @Override
    public void e(RecyclerView.v recycle, RecyclerView.z state) {
        super.e(recycle, state);
        // Runs after super's layout so newly laid out children are scaled too. Any orientation
        // other than 0 or 1 skips it.
        if (j() >= 0 && !state.d()) {
            if (orientation == 0) {
                scaleChildrenHorizontal();
            } else if (orientation == 1) {
                scaleChildrenVertical();
            }
        }
    }

    @Override
    public void g(int state) {
        super.g(state);
        if (state == 0) {
            if (pickerListener != null) {
                getSnapPosition();
                throw null;
            }
        }
    }

    public void setOnPickerListener(OnPickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public interface OnPickerListener {
    }
}
