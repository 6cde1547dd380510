/*
 * Sets the bound dialog EditText to a plain number input type with no sign or decimal flags;
 * DfuGattSettingsFragment binds it to the connection-latency field.
 */
package com.realsil.sdk.dfu.support.settings

import android.text.InputType
import android.widget.EditText
import androidx.preference.EditTextPreference

object GattValueInputBinder : EditTextPreference.OnBindEditTextListener {
    override fun onBindEditText(editText: EditText) {
        //设置只能数字输入
        editText.setInputType(InputType.TYPE_CLASS_NUMBER)
    }
}
