/*
 * Draws a touch-to-focus marker over a camera preview and drives the legacy Camera focus call.
 * setTouchFoucusRect takes a touch point and keeps a 200-pixel square around it for drawing. It
 * converts that square into the camera's -1000..1000 area coordinates using the screen size and
 * passes it to startFocus. The focusing flag blocks further focus requests until a caller resets
 * it with setFoucuing(false). onDraw outlines the stored square with four green corner marks.
 */
package com.pelrovik.keepfit.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class OverCameraView extends AppCompatImageView {
    private Paint paint;
    private Rect focusRect;
    private Context context;
    /**
     * Set once autoFocus has been called; while true, startFocus does nothing.
     */
    private boolean focusing;
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }
    public OverCameraView(Context context) {
        this(context, null);
    }

    public OverCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPaint(context);
    }

    private void setupPaint(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    public void startFocus(Camera camera, Camera.AutoFocusCallback focusCallback, Rect
            tfocusRect) {
        if (camera == null || focusing) {
            return;

        }
        // If any step throws, such as setParameters rejecting the area, the exception is swallowed
        // and focusing stays false, so the next touch can try again.
        try {
            List<Camera.Area> focusList = new ArrayList<>();
            // Weight 1000 is the largest Camera.Area weight; the same single area is used for both
            // focus and metering.
            Camera.Area focusArea = new Camera.Area(tfocusRect, 1000);
            focusList.add(focusArea);

            Camera.Parameters p = camera.getParameters();
            p.setFocusAreas(focusList);
            p.setMeteringAreas(focusList);
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);    //现在设置的是自动聚焦模式
            camera.cancelAutoFocus(); //先要取消掉进程中所有的聚焦功能
            camera.setParameters(p);  //一定要记得把相应参数设置给相机
            camera.autoFocus(focusCallback); //doAutoFoucs
            focusing = true;
        } catch (Exception e) {
            e.getMessage();

        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Corners are drawn before super.onDraw, so any drawable set on this view paints over
        // them.
        drawCorners(canvas);
        super.onDraw(canvas);
    }

    public void setFoucuing(boolean foucuing) {
        this.focusing = foucuing;
    }

    public void setTouchFoucusRect(Camera mCameraInstance, Camera.AutoFocusCallback autoFocusCallback, float x, float y) {
        focusRect = new Rect(
                (int) (x - 100),
                (int) (y - 100),
                (int) (x + 100),
                (int) (y + 100));

        // Pixel-to-camera mapping: on a 1080x1920 screen a touch at (540, 960) gives the pixel
        // square 440,860,640,1060 and, after integer division, the camera rect -186,-105,185,104.
        int left = focusRect.left * 2000 / getScreenWidth(context) - 1000;
        int top = focusRect.top * 2000 / getScreenHeight(context) - 1000;
        int right = focusRect.right * 2000 / getScreenWidth(context) - 1000;
        int bottom = focusRect.bottom * 2000 / getScreenHeight(context) - 1000;
        // 限制在相机区域坐标 (-1000, -1000) 到 (1000, 1000) 之内
        left = left < -1000 ? -1000 : left;
        // Only left and top get a floor and only right and bottom a ceiling; a touch at x = 50 on
        // a 1080-wide screen gives left -1092 before it is raised to -1000.
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;
        startFocus(mCameraInstance, autoFocusCallback, new Rect(left, top, right, bottom));
        // The new square is drawn even when startFocus returned early, since focusRect is set
        // before that check.
        postInvalidate();
    }


    /**
     * Each corner is two bars 2 pixels thick and about 20 pixels long, placed just outside the
     * square's edges so the square itself stays clear.
     */
    private void drawCorners(Canvas canvas) {
        if (focusRect != null) {
            //左下角
            canvas.drawRect(focusRect.left - 2, focusRect.bottom, focusRect.left + 20, focusRect.bottom + 2,
                    paint);
            canvas.drawRect(focusRect.left - 2, focusRect.bottom - 20, focusRect.left, focusRect.bottom, paint);

            //左上角
            canvas.drawRect(focusRect.left - 2, focusRect.top - 2, focusRect.left + 20, focusRect.top, paint);
            canvas.drawRect(focusRect.left - 2, focusRect.top, focusRect.left, focusRect.top + 20, paint);

            //右上角
            canvas.drawRect(focusRect.right - 20, focusRect.top - 2, focusRect.right + 2, focusRect.top, paint);
            canvas.drawRect(focusRect.right, focusRect.top, focusRect.right + 2, focusRect.top + 20, paint);

            //右下角
            canvas.drawRect(focusRect.right - 20, focusRect.bottom, focusRect.right + 2, focusRect.bottom +
                            2, paint);
            canvas.drawRect(focusRect.right, focusRect.bottom - 20, focusRect.right + 2,
                    focusRect.bottom, paint);
        }
    }
}
