// Stand-in for Android-PickerView's WheelView module (com.contrarywind, not served by any
// registry): WheelAdapter, the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
