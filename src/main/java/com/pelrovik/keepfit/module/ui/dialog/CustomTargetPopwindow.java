/*
 * Bottom popup offering targets from 1000 to 50000 in steps of 1000 on one non-cyclic wheel.
 * onCreate binds the views and then fills the wheel; setupWheel sets no current item. Confirm
 * sends the selected value to the listener and dismisses, while cancel only dismisses.
 */
package com.pelrovik.keepfit.module.ui.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.google.android.material.textview.MaterialTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.pelrovik.keepfit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义目标选择器
 */
public class CustomTargetPopwindow extends BottomPopupView implements View.OnClickListener {

    private final TargetSelectListener listener;


    public CustomTargetPopwindow(Context context, TargetSelectListener listener) {
        super(context);
        this.listener = listener;
    }


    private MaterialTextView confirmText;
    private MaterialTextView cancelText;
    private WheelView wheelView;

    private ArrayWheelAdapter wheelAdapter;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_custom_target;
    }

    private void bindViews() {
        confirmText = findViewById(R.id.confirm);
        cancelText = findViewById(R.id.cancel);
        wheelView = findViewById(R.id.options1);

        confirmText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    private void setupWheel() {
        wheelView.setCyclic(false);

        List<Integer> optionsItems = new ArrayList<>();
        // 50 items, where index k holds (k + 1) * 1000; for example, index 4 gives 5000.
        for (int i = 1; i <= 50; i++) {
            optionsItems.add(i * 1000);
        }
        wheelAdapter = new ArrayWheelAdapter(optionsItems);
        wheelView.setAdapter(wheelAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            if (listener != null) {
                // The cast holds because every item is an Integer; with a null listener, confirm
                // leaves the popup open.
                int target = (int) wheelAdapter.getItem(wheelView.getCurrentItem());
                listener.onTargetSelected(target);
                dismiss();
            }
        } else if (id == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Order matters because setupWheel uses the wheelView that bindViews looks up.
        bindViews();
        setupWheel();
    }

    /**
     * 目标值选择回调接口
     */
    public interface TargetSelectListener {
        void onTargetSelected(int target);
    }
}
