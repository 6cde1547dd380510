// Stand-in for com.hjq.base.BaseDialog of the app's "base" module (AndroidProject template, never
// published; the obfuscated com.hjq.base.d_2, and the BaseEvent that the dialog callbacks named).
// The dialog the app's dialog callbacks receive, and the Builder its dialogs are built with: the
// builder holds the content view and shows it in an AppCompatDialog.
package com.hjq.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context context;
        private View contentView;
        private BaseDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public B setContentView(int layoutId) {
            return setContentView(LayoutInflater.from(context).inflate(layoutId, null, false));
        }

        public B setContentView(View view) {
            contentView = view;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        public BaseDialog create() {
            dialog = new BaseDialog(context);
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            return dialog;
        }

        public BaseDialog show() {
            if (dialog == null) {
                create();
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
