package com.pelrovik.keepfit.module.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a screen's main button only while its input fields pass the screen's rule. The rule is
 * checked once when built and again after every text change in a registered field.
 */
public final class ButtonStateHelper implements TextWatcher {

    /** The screen's rule: true enables the main button. */
    public interface OnInputCheckListener {
        boolean onInputChange(ButtonStateHelper helper);
    }

    private final List<TextView> views;
    private final View mainView;
    private final OnInputCheckListener listener;

    private ButtonStateHelper(Builder builder) {
        this.views = builder.views;
        this.mainView = builder.mainView;
        this.listener = builder.listener;
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /** Re-checks the rule and enables or disables the main button. */
    public void notifyChanged() {
        if (mainView == null) {
            return;
        }
        mainView.setEnabled(listener == null || listener.onInputChange(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {
        private final List<TextView> views = new ArrayList<>();
        private View mainView;
        private OnInputCheckListener listener;

        private Builder() {
        }

        public Builder addView(TextView view) {
            views.add(view);
            return this;
        }

        public Builder setMain(View view) {
            this.mainView = view;
            return this;
        }

        public Builder setListener(OnInputCheckListener listener) {
            this.listener = listener;
            return this;
        }

        public ButtonStateHelper build() {
            ButtonStateHelper helper = new ButtonStateHelper(this);
            for (TextView view : views) {
                view.addTextChangedListener(helper);
            }
            helper.notifyChanged();
            return helper;
        }
    }
}
