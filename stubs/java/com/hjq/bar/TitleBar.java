// Stand-in for com.hjq.bar.TitleBar (getActivity/TitleBar, not served). A bar with a left part
// (back icon of the style set by initStyle, or text), a centred title and a right part; clicks on
// each go to the OnTitleBarListener. From layout XML it reads the attributes title, leftTitle,
// rightTitle, leftIcon and rightIcon (declared in the app's resources).
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.TitleBarLightStyle;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static TitleBarLightStyle sStyle;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    /** The style every bar created afterwards takes its background and back icon from. */
    public static void initStyle(TitleBarLightStyle style) {
        sStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        leftView = part(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        titleView = part(Gravity.CENTER, 0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        rightView = part(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        setMinimumHeight(dp(48));
        Drawable backIcon = null;
        // Only the style's background and back icon are used here; text colours and sizes are
        // fixed in part() and the constructor, while the library's TitleBar takes those from its
        // style as well.
        if (sStyle != null) {
            setBackground(sStyle.getBackground());
            backIcon = sStyle.getBackIcon();
        }
        setLeftIcon(backIcon);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int res = attrs.getAttributeResourceValue(i, 0);
                if ("title".equals(name)) {
                    titleView.setText(text(attrs, i, res));
                } else if ("leftTitle".equals(name)) {
                    leftView.setText(text(attrs, i, res));
                } else if ("rightTitle".equals(name)) {
                    rightView.setText(text(attrs, i, res));
                } else if ("leftIcon".equals(name)) {
                    setLeftIcon(res != 0 ? getContext().getDrawable(res) : null);
                } else if ("rightIcon".equals(name) && res != 0) {
                    rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(res), null, null, null);
                }
            }
        }
    }

    private TextView part(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(0xFF222222);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private CharSequence text(AttributeSet attrs, int index, int res) {
        return res != 0 ? getContext().getText(res) : attrs.getAttributeValue(index);
    }

    private void setLeftIcon(Drawable icon) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int id) {
        setTitle(getContext().getText(id));
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        }
    }
}
