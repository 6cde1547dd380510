/*
 * A centered confirm dialog built from the dialog_confirm layout. Callers fill in the title and
 * message and attach a confirm action, and the close view only dismisses the dialog. The views are
 * looked up in the constructor, so the setters can be called as soon as the dialog is created.
 */
package com.pelrovik.keepfit.healthy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrovik.keepfit.R;

public class MessageDialog extends Dialog {

    private final Context context;

    public MessageDialog(Context context) {
        this(context, R.style.alertDiaog);
    }


    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    /**
     * These fields are set by initViews, which runs from the constructor, so setTitle, setMessage
     * and confirmClick find them non-null.
     */
    private TextView titleView;
    private TextView messageView;
    private TextView confirmView;

    private void initViews() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is 80% of the display width in pixels, so a 1080 px screen gives 864 px. The
        // height wraps the content.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null),
                new ViewGroup.LayoutParams((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView closeView = findViewById(R.id.confirmClose);
        titleView = findViewById(R.id.alterTitle);
        messageView = findViewById(R.id.alterDetail);
        confirmView = findViewById(R.id.alterConfirm);
        closeView.setOnClickListener(v -> dismiss());
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * The dialog is dismissed before the listener runs. A null listener still leaves the confirm
     * view dismissing the dialog, and calling this again replaces the earlier handler.
     */
    public void confirmClick(View.OnClickListener listener) {
        confirmView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
