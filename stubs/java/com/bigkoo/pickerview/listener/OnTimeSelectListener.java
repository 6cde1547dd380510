// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry):
// OnTimeSelectListener, given the picked date when the time picker returns its data.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
