/*
 * Centered confirm dialog built on the XPopup CenterPopupView: a white panel with the given
 * message above a row of cancel and OK buttons. onCreate builds the views and connects both
 * buttons to the listener passed to the constructor.
 */
package com.pelrovik.keepfit.module.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 确认/取消弹窗: a message with a cancel and a confirm button. Neither button closes the popup;
 * that is left to the listener.
 */
public class SureCancelPopwindow extends CenterPopupView {

    private final String content;
    private final OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public SureCancelPopwindow(Context context, String content, OnConfirmListener listener) {
        super(context);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        // Converts 16dp to pixels: at density 2 the padding is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setPadding(0, 0, 0, padding);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        // Cancel is added first, so it sits on the left and OK on the right; equal weights split
        // the row in half.
        TextView cancelView = button(context, buttons, android.R.string.cancel);
        TextView sureView = button(context, buttons, android.R.string.ok);
        root.addView(buttons);
        // The panel is 300dp wide, which is 600 px at density 2, and as tall as its content.
        centerPopupContainer.addView(root, new LayoutParams((int) (300 * context.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        sureView.setOnClickListener(v -> {
            // A null listener makes both buttons do nothing.
            if (listener != null) {
                listener.onConfirm();
            }
        });
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    private static TextView button(Context context, LinearLayout parent, int text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }
}
