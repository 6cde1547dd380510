package com.pelrovik.keepfit.module.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

/**
 * The app's common dialog: a title, the content a subclass puts in, and a cancel and a confirm
 * button at the bottom. The title and the cancel button show only once given a text. Both buttons
 * close the dialog and then call onConfirm / onCancel of the subclass.
 */
@SuppressWarnings("unchecked")
public class DialogBuilder<B extends DialogBuilder<?>> extends BaseDialog.Builder<B> {

    private final TextView titleView;
    private final FrameLayout contentLayout;
    private final TextView cancelView;
    private final TextView confirmView;
    private BaseDialog dialog;

    public DialogBuilder(Context context) {
        super(context);
        int padding = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(dp(context, 280));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setVisibility(View.GONE);
        contentLayout = new FrameLayout(context);
        contentLayout.setPadding(padding, padding, padding, padding);
        LinearLayout buttons = new LinearLayout(context);
        cancelView = button(context, buttons);
        cancelView.setVisibility(View.GONE);
        confirmView = button(context, buttons);
        confirmView.setText(android.R.string.ok);
        root.addView(titleView);
        root.addView(contentLayout);
        root.addView(buttons);
        setContentView(root);
        cancelView.setOnClickListener(v -> {
            dismiss();
            onCancel(dialog);
        });
        confirmView.setOnClickListener(v -> {
            dismiss();
            onConfirm(dialog);
        });
    }

    private static TextView button(Context context, LinearLayout parent) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(0, dp(context, 12), 0, dp(context, 12));
        parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** Puts the subclass's content between the title and the buttons. */
    protected B setCustomView(View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        return (B) this;
    }

    public B setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return (B) this;
    }

    public B setConfirm(String text) {
        confirmView.setText(text);
        return (B) this;
    }

    public B setCancel(String text) {
        cancelView.setText(text);
        cancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return (B) this;
    }

    @Override
    public BaseDialog create() {
        dialog = super.create();
        return dialog;
    }

    /** After the confirm button closed the dialog. */
    protected void onConfirm(BaseDialog dialog) {
    }

    /** After the cancel button closed the dialog. */
    protected void onCancel(BaseDialog dialog) {
    }
}
