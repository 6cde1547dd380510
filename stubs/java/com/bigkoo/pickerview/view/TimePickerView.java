// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry):
// TimePickerView, a date/time picker laid over the bottom of the current activity. It inflates
// the caller's layout, hands it to the CustomListener, and drives the WheelViews in that layout:
// six wheels are year, month, day, hour, minute and second in layout order (fewer wheels stand for
// the shown fields, in that order). It starts at the given date, keeps year, month and day within
// the given range, and returnData passes the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final PickerOptions options;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] lows = new int[6];
    private final int[] values = new int[6];
    private FrameLayout rootView;
    private boolean showing;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        Activity activity = findActivity(options.context);
        if (showing || activity == null) {
            return;
        }
        if (rootView == null) {
            build();
        }
        // The overlay goes into the activity's content view; Android-PickerView by default adds
        // its picker to the window's decor view instead.
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        rootView.requestFocus();
    }

    /**
     * Removal here is immediate, with no animation, while Android-PickerView by default slides the
     * picker out before removing it and animates it in on show.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Hands the date on the wheels to the OnTimeSelectListener.
     */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getDate(), null);
        }
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(YEAR), value(MONTH) - 1, value(DAY), value(HOUR), value(MINUTE), value(SECOND));
        return calendar.getTime();
    }

    private void build() {
        Context context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x7F000000);
        rootView.setOnClickListener(v -> dismiss());
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        FrameLayout container = new FrameLayout(context);
        container.setClickable(true);
        rootView.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        View contentView = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
        container.addView(contentView);
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
        // Wheels are matched to fields by their order in the layout, not by the wheel ids that
        // Android-PickerView looks up in the custom layout.
        List<WheelView> found = new ArrayList<>();
        collectWheels(contentView, found);
        int next = 0;
        for (int i = 0; i < 6 && next < found.size(); i++) {
            if (found.size() >= 6 || options.type[i]) {
                wheels[i] = found.get(next++);
                wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            }
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        values[YEAR] = date.get(Calendar.YEAR);
        values[MONTH] = date.get(Calendar.MONTH) + 1;
        values[DAY] = date.get(Calendar.DAY_OF_MONTH);
        values[HOUR] = date.get(Calendar.HOUR_OF_DAY);
        values[MINUTE] = date.get(Calendar.MINUTE);
        values[SECOND] = date.get(Calendar.SECOND);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setCyclic(false);
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.isCenterLabel(options.isCenterLabel);
            String label = options.labels[i];
            wheel.setLabel(label == null || label.isEmpty() ? null : label);
        }
        fill(YEAR, options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900,
                options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100);
        fillMonthAndDay();
        fill(HOUR, 0, 23);
        fill(MINUTE, 0, 59);
        fill(SECOND, 0, 59);
        if (wheels[YEAR] != null) {
            wheels[YEAR].setOnItemSelectedListener(index -> fillMonthAndDay());
        }
        if (wheels[MONTH] != null) {
            wheels[MONTH].setOnItemSelectedListener(index -> fillMonthAndDay());
        }
    }

    /**
     * Month and day follow the year and month on the wheels and stay inside the range.
     */
    private void fillMonthAndDay() {
        int year = value(YEAR);
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        boolean startYear = start != null && year == start.get(Calendar.YEAR);
        boolean endYear = end != null && year == end.get(Calendar.YEAR);
        fill(MONTH, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12);
        int month = value(MONTH);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lastDay = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == end.get(Calendar.MONTH) + 1;
        fill(DAY, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1, endMonth ? Math.min(lastDay, end.get(Calendar.DAY_OF_MONTH)) : lastDay);
    }

    private void fill(int field, int low, int high) {
        int current = Math.max(low, Math.min(high, value(field)));
        values[field] = current;
        lows[field] = low;
        WheelView wheel = wheels[field];
        if (wheel == null) {
            return;
        }
        List<Integer> items = new ArrayList<>();
        for (int v = low; v <= high; v++) {
            items.add(v);
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(current - low);
    }

    private int value(int field) {
        WheelView wheel = wheels[field];
        if (wheel != null && wheel.getAdapter() != null) {
            values[field] = lows[field] + wheel.getCurrentItem();
        }
        return values[field];
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
