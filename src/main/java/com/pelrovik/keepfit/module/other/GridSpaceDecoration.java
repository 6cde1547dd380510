/*
 * Gives grid items even spacing. Every item gets left and bottom space, the first row also gets
 * top space, and the last column also gets right space, so the outer edges match the gaps between
 * items.
 */
package com.pelrovik.keepfit.module.other;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public GridSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        // The cast needs a GridLayoutManager. With a span count of 3, positions 2, 5 and 8 end a
        // row and get right space, and positions 0 to 2 get top space.
        int count = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() ;

        if ((position + 1) % count == 0) {
            outRect.right = spacing;
        }

        if (position < count) {
            outRect.top = spacing;
        }

        outRect.left = outRect.bottom = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
