// Stand-in for Android-PickerView's WheelView module (com.contrarywind, not served by any
// registry): WheelView, a vertical wheel that draws its adapter's items around a centre row
// between two divider lines; dragging turns it item by item (wrapping round when cyclic) and the
// item in the centre is the current one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {

    private static final int ITEMS_VISIBLE = 7;

    private WheelAdapter adapter;
    private boolean cyclic = true;
    private int currentItem;
    private float scrollOffset;
    private float lastY;
    private String label;
    private boolean centerLabel = true;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        this.currentItem = 0;
        this.scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        this.scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((currentItem % count) + count) % count;
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * ITEMS_VISIBLE);
        int width = (int) (paint.getTextSize() * 5);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        if (label != null && !centerLabel) {
            text = text + label;
        }
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        if (count == 0) {
            return;
        }
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        int half = ITEMS_VISIBLE / 2 + 1;
        // Rows are drawn flat and evenly spaced, unlike the library's WheelView, which draws them
        // on a curved, cylinder-like face.
        for (int k = -half; k <= half; k++) {
            int index = currentItem + k;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * h - scrollOffset;
            boolean center = Math.abs(y - centerY) < h / 2;
            paint.setColor(center ? textColorCenter : textColorOut);
            canvas.drawText(textOf(index), getWidth() / 2f, y + baseline, paint);
            if (center && label != null && centerLabel) {
                float textWidth = paint.measureText(textOf(index));
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, getWidth() / 2f + textWidth / 2 + 4, y + baseline, paint);
                paint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getCount();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                float h = itemHeight();
                while (scrollOffset > h / 2 && (cyclic || currentItem < count - 1)) {
                    currentItem++;
                    scrollOffset -= h;
                }
                while (scrollOffset < -h / 2 && (cyclic || currentItem > 0)) {
                    currentItem--;
                    scrollOffset += h;
                }
                if (!cyclic) {
                    scrollOffset = Math.max(-h / 2, Math.min(h / 2, scrollOffset));
                }
                invalidate();
                return true;
            // Lifting the finger snaps the wheel straight to the centred item and reports it at
            // once, whereas the library's WheelView lets a fling carry on and animates the wheel
            // to rest before it calls the listener.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                if (onItemSelectedListener != null && count > 0) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
