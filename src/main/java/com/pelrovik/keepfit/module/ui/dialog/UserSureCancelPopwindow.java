/*
 * Centered popup that the user cannot close by touching outside or pressing back. It builds its
 * message from six string resources and makes the third and fifth pieces tappable links. A link
 * tap is routed by comparing the span's text with those two resources, and the sure and cancel
 * buttons call onConfirm and onCancel. onClick never dismisses the popup itself.
 */
package com.pelrovik.keepfit.module.ui.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelrovik.keepfit.R;

/**
 * 带链接的弹窗
 */
public class UserSureCancelPopwindow extends CenterPopupView implements View.OnClickListener {

    private final UserAgreementListener listener;

    /**
     * The link is identified by its text, so if yinsiheyonghu2 and yinsiheyonghu4 resolve to the
     * same string, both links call onFirstLinkClick.
     */
    private class LinkSpan extends ClickableSpan {
        private final String text;

        public LinkSpan(String text) {
            this.text = text;
        }

        @Override
        public void onClick(View view) {
            if (TextUtils.isEmpty(text)) {
                return;
            }

            if (TextUtils.equals(text, getContext().getString(R.string.yinsiheyonghu2))) {
                if (listener != null) {
                    listener.onFirstLinkClick();
                }
            } else if (TextUtils.equals(text, getContext().getString(R.string.yinsiheyonghu4))) {
                if (listener != null) {
                    listener.onSecondLinkClick();
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws link text in link_blue with no underline.
            ds.setColor(getResources().getColor(R.color.link_blue));
            ds.setUnderlineText(false);
        }
    }

    public UserSureCancelPopwindow(Context context, UserAgreementListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_user_agreement_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // With both set to false, the user can leave only through the sure or cancel buttons.
        popupInfo.isDismissOnTouchOutside = false;
        popupInfo.isDismissOnBackPressed = false;

        TextView contentText = findViewById(R.id.tv_content);
        // 设置弹窗内容
        String[] arr = new String[]{
                getContext().getString(R.string.yinsiheyonghu0),
                getContext().getString(R.string.yinsiheyonghu1),
                getContext().getString(R.string.yinsiheyonghu2),
                getContext().getString(R.string.yinsiheyonghu3),
                getContext().getString(R.string.yinsiheyonghu4),
                getContext().getString(R.string.yinsiheyonghu5)
        };

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < arr.length; i++) {

            String text = arr[i];
            // Empty pieces are skipped, but i still indexes arr, so 2 and 4 always mean
            // yinsiheyonghu2 and yinsiheyonghu4.
            if (!TextUtils.isEmpty(text)) {
                Object span = null;
                if (i == 2 || i == 4) {
                    span = new LinkSpan(arr[i]);
                } else {
                    // A plain String used as a span only marks the range and changes nothing on
                    // screen.
                    span = arr[i];
                }
                stringBuilder.append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Without LinkMovementMethod, taps on the ClickableSpans would not reach LinkSpan.onClick.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(stringBuilder);


        // 点击确认
        findViewById(R.id.tv_sure).setOnClickListener(UserSureCancelPopwindow.this);
        // 取消
        findViewById(R.id.tv_cancel).setOnClickListener(UserSureCancelPopwindow.this);
    }

    @Override
    public void onClick(View v) {
        // Neither button dismisses the popup here, so closing it is left to the listener.
        if (v.getId() == R.id.tv_sure) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public interface UserAgreementListener {
        void onFirstLinkClick();
        void onSecondLinkClick();
        void onConfirm();
        void onCancel();
    }
}
