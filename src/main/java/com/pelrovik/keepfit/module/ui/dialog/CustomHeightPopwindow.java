/*
 * Bottom popup with one non-cyclic wheel of whole numbers from 100 to 249. onCreate binds the
 * confirm and cancel views first, then fills the wheel and preselects initialValue, since
 * setupWheel needs wheelView to be bound. Confirm reads the selected number back from the adapter
 * and hands it to the listener before dismissing, while cancel only dismisses.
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
 * 自定义身高选择器
 */
public class CustomHeightPopwindow extends BottomPopupView implements View.OnClickListener {

    private final HeightSelectListener listener;

    /**
     * The only constructor overwrites this default; the wheel index is value minus 100.
     */
    private int initialValue = 100;

    public CustomHeightPopwindow(Context context, HeightSelectListener listener, int initialValue) {
        super(context);
        this.listener = listener;
        this.initialValue = initialValue;
    }


    private MaterialTextView confirmText;
    private MaterialTextView cancelText;
    private WheelView wheelView;

    private ArrayWheelAdapter wheelAdapter;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_custom_height;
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
        // 150 items, so index i holds the value i + 100.
        for (int i = 100; i <= 249; i++) {
            optionsItems.add(i);
        }
        wheelAdapter = new ArrayWheelAdapter(optionsItems);
        wheelView.setAdapter(wheelAdapter);

        // The list always has 150 entries, so this check always passes; for example, initialValue
        // 170 selects index 70, which shows 170.
        if (optionsItems.size() >= 70){
            wheelView.setCurrentItem(initialValue - 100);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            // With a null listener, confirm does nothing and the popup stays open.
            if (listener != null) {
                // getItem returns Object; the cast holds because every item is an Integer.
                int height = (int) wheelAdapter.getItem(wheelView.getCurrentItem());
                listener.onHeightSelected(height);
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
     * 身高选择回调接口
     */
    public interface HeightSelectListener {
        void onHeightSelected(int height);
    }
}
