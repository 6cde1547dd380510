// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry):
// CustomListener, handed the picker's inflated custom layout to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
