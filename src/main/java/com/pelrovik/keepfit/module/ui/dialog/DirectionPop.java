/*
 * Bottom popup with up to three wheels. In single-level mode the first wheel lists the caller's
 * options and confirm reports only that choice. In multi-level mode the second and third wheels
 * show two-digit hours and minutes, and the first wheel either shows 上午/下午 or is hidden. setMode
 * must run before onCreate, because setupWheels reads both flags once there. On confirm each
 * wheel's current item is read through its adapter, logged and passed to the listener.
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

public class DirectionPop extends BottomPopupView implements View.OnClickListener {
    private final DirectionSelectListener listener;
    private MaterialTextView confirmText;
    private MaterialTextView cancelText;
    private WheelView firstWheel;
    private WheelView secondWheel;
    private WheelView thirdWheel;

    private ArrayWheelAdapter firstAdapter;
    private ArrayWheelAdapter secondAdapter;
    private ArrayWheelAdapter thirdAdapter;

    /**
     * Inclusive hour range for the second wheel, used only in multi-level mode without amPmMode;
     * the defaults give 00 to 23.
     */
    private int startHour = 0;
    private int endHour = 23;

    /**
     * Both flags are read only in setupWheels, so setMode must run before onCreate().
     */
    private boolean multiLevel = false; // 控制是否使用二级和三级滚轮
    private boolean amPmMode = false; // 控制第一个滚轮是否显示上/下午


    public interface DirectionSelectListener {
        void onDirectionSelected(String first, String second, String third);
    }

    /**
     * Read only in single-level mode, where it fills the first wheel.
     */
    private final List<String> options;

    public DirectionPop(Context context, List<String> options, DirectionSelectListener listener) {
        super(context);
        this.options = options;
        this.listener = listener;
    }


    public DirectionPop(Context context,List<String> options, DirectionSelectListener listener, int startHour, int endHour) {
        super(context);
        this.options = options;
        this.listener = listener;
        this.startHour = startHour;
        this.endHour = endHour;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_direction;
    }


    private void bindViews() {
        confirmText = findViewById(R.id.confirm);
        cancelText = findViewById(R.id.cancel);
        firstWheel = findViewById(R.id.options1);
        secondWheel = findViewById(R.id.options2);
        thirdWheel = findViewById(R.id.options3);

        confirmText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }


    private void setupWheels() {
        // Single-level mode gives only the first wheel an adapter, so secondAdapter and
        // thirdAdapter stay null and onClick reports "" for them.
        if (!multiLevel) {
            firstWheel.setCyclic(false);

            firstAdapter = new ArrayWheelAdapter(options);
            firstWheel.setAdapter(firstAdapter);

            secondWheel.setCurrentItem(0);
        } else {
            if (amPmMode) {
                firstWheel.setVisibility(VISIBLE);
                secondWheel.setVisibility(VISIBLE);
                thirdWheel.setVisibility(VISIBLE);
                // 第一个滚轮显示上午/下午
                firstWheel.setCyclic(false);
                List<String> amPmList = new ArrayList<>();
                amPmList.add("上午");
                amPmList.add("下午");
                firstAdapter = new ArrayWheelAdapter(amPmList);
                firstWheel.setAdapter(firstAdapter);

            } else {
                // 隐藏第一个滚轮
                firstWheel.setVisibility(GONE);
                secondWheel.setVisibility(VISIBLE);
                thirdWheel.setVisibility(VISIBLE);

            }

            secondWheel.setCyclic(false);
            List<String> secondOption = new ArrayList<>();
            // This mode offers hours 00 to 11 and ignores startHour and endHour.
            if (amPmMode) { //上午下午模式 时针从0开始
                for (int i = 0; i < 12; i++) {
                    if (i < 10) {
                        // Pads single digits so every label has two characters, for example 7
                        // becomes "07".
                        secondOption.add("0" + i);
                    } else {
                        secondOption.add(i + "");
                    }
                }
            } else {
                // endHour + 1 makes the end inclusive; for example, startHour 8 and endHour 17
                // give ten labels, "08" to "17". If startHour is greater than endHour, the list is
                // empty.
                for (int i = startHour; i < endHour + 1; i++) {
                    if (i < 10) {
                        secondOption.add("0" + i);
                    } else {
                        secondOption.add(i + "");
                    }
                }
            }


            secondAdapter = new ArrayWheelAdapter(secondOption);
            secondWheel.setAdapter(secondAdapter);

            thirdWheel.setCyclic(false);
            List<String> thirdOption = new ArrayList<>();
            // Minutes from 00 to 59, padded the same way as the hours.
            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    thirdOption.add("0" + i);
                } else {
                    thirdOption.add(i + "");
                }
            }
            thirdAdapter = new ArrayWheelAdapter(thirdOption);
            thirdWheel.setAdapter(thirdAdapter);
        }
    }


    /**
     * Takes effect only if called before onCreate() builds the wheels.
     */
    public void setMode(boolean multiLevel, boolean amPmMode) {
        this.multiLevel = multiLevel;
        this.amPmMode = amPmMode;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {

            // A null adapter yields "" instead of reading a wheel that was never filled.
            String option1 = firstAdapter == null ? "" : (String) firstAdapter.getItem(firstWheel.getCurrentItem());
            String option2 = secondAdapter == null ? "" : (String) secondAdapter.getItem(secondWheel.getCurrentItem());
            String option3 = thirdAdapter == null ? "" : (String) thirdAdapter.getItem(thirdWheel.getCurrentItem());

            com.blankj.utilcode.util.LogUtils.e(" 选项 === options1 " + option1);
            com.blankj.utilcode.util.LogUtils.e(" 选项 === options2 " + option2);
            com.blankj.utilcode.util.LogUtils.e(" 选项 === options3 " + option3);

            if (listener != null) {
                // Single-level mode sends only the first choice and blanks for the other two.
                if (!multiLevel) {
                    listener.onDirectionSelected(option1, "", "");
                } else {
                    listener.onDirectionSelected(option1, option2, option3);
                }
            }
            // Dismisses even when the listener is null, unlike the confirm path in the
            // single-wheel pickers.
            dismiss();

        } else if (id == R.id.cancel) {
            dismiss();
        }
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        bindViews();
        setupWheels();
    }
}
