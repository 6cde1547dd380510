/*
 * Bottom popup with one non-cyclic wheel of whole numbers from 30 to 100, with initialValue
 * preselected. onCreate binds the confirm and cancel views, then builds the wheel. Confirm hands
 * the selected number to the listener and dismisses, while cancel only dismisses.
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
 * 自定义体重选择器
 */
public class CustomWeightPopwindow extends BottomPopupView implements View.OnClickListener {

    private final WeightSelectListener listener;

    /**
     * Used by the two-argument constructor; the wheel index is value minus 30.
     */
    private int initialValue = 50;


    private MaterialTextView confirmText;
    private MaterialTextView cancelText;
    private WheelView wheelView;

    private ArrayWheelAdapter wheelAdapter;


    public CustomWeightPopwindow(Context context, WeightSelectListener listener, int initialValue) {
        super(context);
        this.listener = listener;
        this.initialValue = initialValue;
    }

    /**
     * Leaves initialValue at 50, so the wheel opens on index 20.
     */
    public CustomWeightPopwindow(Context context, WeightSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_custom_weight;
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
        // 71 items, so index i holds the value i + 30.
        for (int i = 30; i <= 100; i++) {
            optionsItems.add(i);
        }
        wheelAdapter = new ArrayWheelAdapter(optionsItems);
        wheelView.setAdapter(wheelAdapter);

        // Size is always 71, so this always runs; for example, initialValue 65 selects index 35,
        // which shows 65.
        if (optionsItems.size() > 20){
            wheelView.setCurrentItem(initialValue - 30);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            // With a null listener, confirm does nothing and the popup stays open.
            if (listener != null) {
                int weight = (int) wheelAdapter.getItem(wheelView.getCurrentItem());
                listener.onWeightSelected(weight);
                dismiss();
            }
        } else if (id == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindViews();
        setupWheel();
    }

    /**
     * 体重选择回调接口
     */
    public interface WeightSelectListener {
        void onWeightSelected(int weight);
    }

}
