package com.pelrovik.keepfit.module.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Overlay over a screen's content for its states: loading (an animation), empty, error and no
 * network (an icon and a hint; a tap retries through the click listener). Hidden until shown.
 */
public class HintLayout extends FrameLayout {

    private final ImageView iconView;
    private final ProgressBar animView;
    private final TextView hintView;

    public HintLayout(Context context) {
        this(context, null);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        animView = new ProgressBar(context);
        animView.setIndeterminate(true);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        box.addView(iconView);
        box.addView(animView);
        box.addView(hintView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    /** Shows the loading animation in place of the icon (the resource names the animation). */
    public void setAnim(int id) {
        iconView.setVisibility(View.GONE);
        animView.setVisibility(View.VISIBLE);
    }

    public void setIcon(Drawable drawable) {
        animView.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(drawable);
    }

    public void setHint(CharSequence hint) {
        hintView.setText(hint);
    }
}
