/*
 * Lays out RecyclerView items in a line for a picker. During scrolling and after each real layout
 * it shrinks each child by its distance from the list's center, and can also fade it. A
 * LinearSnapHelper settles the nearest item at the center. When visibleCount is nonzero it takes
 * over measuring: it sizes the list to that many copies of the first item and pads both ends so
 * the first and last items can reach the center. The RecyclerView it measures and pads is stored
 * on attach and cleared on detach.
 */
package com.pelrovik.keepfit.module.other;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

public class PickerLayoutManager extends LinearLayoutManager {

    private float minScale;
    private int visibleCount;
    /**
     * This field is separate from LinearLayoutManager's own orientation. 0 selects the horizontal
     * paths and 1 the vertical ones, and any other value skips both the layout-time scaling and
     * the custom sizing.
     */
    private int orientation;

    private boolean alphaEnabled;
    private RecyclerView recyclerView;
    private LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnPickerListener pickerListener;

    protected PickerLayoutManager() {
        super(null);
    }


    /**
     * The scale falls off linearly from 1 at the center to minScale at half the width away, and
     * stays at minScale beyond that. Example: a width of 1000 gives mOffset 500. A child centered
     * at 250 is 250 away, and 250 / 500 = 0.5, so with minScale 0.6 the scale is 1 - 0.4 * 0.5 =
     * 0.8.
     */
    private void scaleChildrenHorizontal() {
        float mOffset = getWidth() / 2.0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            float childOffset = (getDecoratedLeft(child) +
                    getDecoratedRight(child)) / 2.0f;

            float mScale = 1 - (1 - minScale) *
                    Math.min(mOffset,
                            Math.abs(mOffset - childOffset)) / mOffset;

            child.setScaleX(mScale);
            child.setScaleY(mScale);
            // The alpha reuses the scale, so the example child is drawn at 0.8 opacity.
            if (alphaEnabled) {
                child.setAlpha(mScale);
            }
        }
    }


    /**
     * Uses the same formula along the vertical axis, measured from half the height.
     */
    private void scaleChildrenVertical() {
        float mOffset = getHeight() / 2.0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            float childOffset = (getDecoratedTop(child) +
                    getDecoratedBottom(child)) / 2.0f;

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
        snapHelper.findSnapView(this);
        // Always ends in a NullPointerException.
        throw null;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = RecyclerView.LayoutManager.chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(),
                ViewCompat.getMinimumWidth(recyclerView));

        int height = RecyclerView.LayoutManager.chooseSize(heightSpec, getPaddingTop()
                + getPaddingBottom(), ViewCompat.getMinimumHeight(recyclerView));

        // chooseSize falls back to the padding sum or the view's minimum size. The item-based size
        // below replaces it only when there are items and visibleCount is set.
        if (state.getItemCount() != 0 && visibleCount != 0) {
            // Position 0 is measured and used as the size of every slot, so items are taken to
            // share one size.
            View scrap = recycler.getViewForPosition(0);
            measureChildWithMargins(scrap, widthSpec, heightSpec);
            if (orientation == 0) {
                int childWidth = scrap.getMeasuredWidth();
                // Example: a child width of 100 and visibleCount 5 give padding 100 * 2 = 200 per
                // side and width 500. With visibleCount 4, integer division gives padding 100 and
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
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure stays on only when no visibleCount is set. Otherwise the fixed item-based
        // size from onMeasure applies.
        return visibleCount == 0;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Without this, the padding set in onMeasure would clip items scrolled into it. Attaching
        // also lets the snap helper install its fling and scroll listeners on this view.
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // onMeasure pads and sizes through this field, so the custom measuring depends on the
        // manager being attached.
        this.recyclerView = null;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling runs before the superclass moves the children, so each step scales from where
        // the children stood before this dy is applied. The horizontal override below works the
        // same way with dx.
        scaleChildrenVertical();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scaleChildrenHorizontal();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycle, RecyclerView.State state) {
        super.onLayoutChildren(recycle, state);
        // Pre-layout places views for change animations, so scaling waits for the real layout
        // pass.
        if (getItemCount() >= 0 && !state.isPreLayout()) {
            if (orientation == 0) {
                scaleChildrenHorizontal();
            } else if (orientation == 1) {
                scaleChildrenVertical();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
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
