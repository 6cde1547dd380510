/*
 * Shows the GATT DFU settings screen from pref_dfu_gatt. Only the UUID and connection-latency keys
 * get a GattPreferenceListener, which renders the summary template and, for the UUID, rejects
 * invalid input. After that, the latency summary is overwritten with the value from the
 * DfuSettings singleton, and number-only binders go on the latency, handover timeout and
 * reconnect-times fields when they exist. onSharedPreferenceChanged refreshes the battery
 * threshold or latency summary from DfuSettings when their switches change.
 */
package com.realsil.sdk.dfu.support.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import lib.core.util.log.debug.DebugLog
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.settings.BaseSettingsFragment

class DfuGattSettingsFragment : BaseSettingsFragment() {

    override fun onCreatePreferences(savedInstance: Bundle?, rootKey: String?) {
        // Inflation must come first, or every findPreference below returns null.
        setPreferencesFromResource(R.xml.pref_dfu_gatt, rootKey)
        // Order matters: this listener renders the latency summary from its template before the
        // code below overwrites it.
        GattPreferenceListener(DfuSettings.KEY_UUID)
        GattPreferenceListener(DfuSettings.KEY_CONNECTION_PARAMS_LATENCY)

        // The cast requires the latency key to be an EditTextPreference in the XML, or to be
        // absent.
        val gattValueInputPreference = findPreference(DfuSettings.KEY_CONNECTION_PARAMS_LATENCY) as EditTextPreference?
        if (gattValueInputPreference != null) {
            DebugLog.d("find:${DfuSettings.KEY_CONNECTION_PARAMS_LATENCY}")
            val setting = DfuSettings.getInstance()!!
            // This overwrites the template summary the listener just set, so until the first edit
            // the field shows the DfuSettings value. After an edit, the listener writes the
            // template form again.
            gattValueInputPreference.setSummary(setting.getConnectionParamsLatency())
            gattValueInputPreference.setOnBindEditTextListener(
                GattValueInputBinder
            )
        } else {
            DebugLog.d("not find : ${DfuSettings.KEY_CONNECTION_PARAMS_LATENCY}")
        }

        // These two keys may be missing from pref_dfu_gatt, and the null checks then skip them.
        // Unlike on the developer screen, no summary listener is attached to them here.
        val configHandoverTimeoutPreference = findPreference("switch_dfu_config_handover_timeout") as EditTextPreference?
        if (configHandoverTimeoutPreference != null) {
            configHandoverTimeoutPreference.setOnBindEditTextListener(
                GattHandoverTimeoutInputBinder
            )
        }

        val reconnectTimesPreference = findPreference("edittext_max_reconnect_times") as EditTextPreference?
        if (reconnectTimesPreference != null) {
            reconnectTimesPreference.setOnBindEditTextListener(
                GattReconnectTimesInputBinder
            )
        }
    }

    /**
     * Only the battery check and latency switches are handled; every other key is just logged.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        DebugLog.d("onSharedPreferenceChanged:$key")
        if ("switch_dfu_battery_check" == key) {
            val batteryLowTheresholdPreference: Preference? = findPreference("dfu_battery_low_threshold")
            if (batteryLowTheresholdPreference != null) {
                DebugLog.d("find:dfu_battery_low_threshold")
                // The !! throws if DfuSettings has not been initialised.
                val setting = DfuSettings.getInstance()!!
                batteryLowTheresholdPreference.setSummary(setting.getBatteryLowThreshold())
            } else {
                DebugLog.w("not find : dfu_battery_low_threshold")
            }
        } else if ("switch_dfu_connection_params_latency" == key) {
            val gattValueInput: Preference? = findPreference(DfuSettings.KEY_CONNECTION_PARAMS_LATENCY)
            if (gattValueInput != null) {
                DebugLog.d("find:${DfuSettings.KEY_CONNECTION_PARAMS_LATENCY}")
                val setting = DfuSettings.getInstance()!!
                gattValueInput.setSummary(setting.getConnectionParamsLatency())
            } else {
                DebugLog.d("not find : ${DfuSettings.KEY_CONNECTION_PARAMS_LATENCY}")
            }
        }
    }

    // Keeps the summary in sync with the value ("{v}" in the summary is the placeholder)
    // and rejects invalid UUID / AES key input.
    inner class GattPreferenceListener(key: String) :
        Preference.OnPreferenceChangeListener {
        /**
         * This is the XML summary containing {v}. It is captured once so later values can refill
         * it, and it stays null only when the key is not found, in which case no listener is
         * registered.
         */
        var summaryTemplate: String? = null

        init {
            val tmp: Preference? = findPreference(key)
            if (tmp != null) {
                // If the XML defines no summary, this becomes the text "null".
                summaryTemplate = tmp.summary.toString()

                // Renders the current stored value once; the result is ignored, so an invalid
                // stored UUID shows the toast and leaves the raw template.
                if (EditTextPreference::class.java.isInstance(tmp)) {
                    this.onPreferenceChange(tmp, (tmp as EditTextPreference).text)
                } else if (ListPreference::class.java.isInstance(tmp)) {
                    this.onPreferenceChange(tmp, (tmp as ListPreference).value)
                } else if (EncryptPreference::class.java.isInstance(tmp)) {
                    this.onPreferenceChange(tmp, (tmp as EncryptPreference).getAesKey())
                } else if (MultiSelectListPreference::class.java.isInstance(tmp)) {
                    // The whole value set is passed on, and its toString, such as [a, b], fills
                    // {v}.
                    val preference = tmp as MultiSelectListPreference
                    for (element in preference.values) {
                        DebugLog.d("v1:$element")
                    }
                    for (element in preference.entries) {
                        DebugLog.d("v2:$element")
                    }
                    for (element in preference.entryValues) {
                        DebugLog.d("v3:$element")
                    }
                    this.onPreferenceChange(preference, preference.values)
                } else {
                    DebugLog.e("不支持的Preference类型")
                }

                // From here on, androidx calls onPreferenceChange before persisting each edit.
                tmp.setOnPreferenceChangeListener(this)
            }
        }

        override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
            val key = preference.key
            // The AES key is not written to the log
            val logValue = if ("rtk_dfu_aes_key" == key) "***" else newValue.toString()
            val logMsg = String.format(">> %s: %s", key, logValue)
            DebugLog.d(logMsg)
            if (EditTextPreference::class.java.isInstance(preference)) {
                preference as EditTextPreference
                if (DfuSettings.KEY_UUID == key) {
                    // The cast expects the edit text as a String; when it fails the check, the
                    // toast is shown and the value is rejected.
                    if (!DfuSettings.isValidUuid(newValue as String)) {
                        showToast("非法的uuid")
                        // Returning false stops androidx from saving the value, so the summary
                        // also keeps its old text.
                        return false
                    }
                } else if ("rtk_dfu_aes_key" == key) {
                    if (!DfuSettings.isValidAesKey(newValue as String)) {
                        showToast("非法的key")
                        return false
                    }
                }
            } else if (EncryptPreference::class.java.isInstance(preference)) {
                preference as EncryptPreference

                if ("rtk_dfu_aes_key" == key) {
                    if (!DfuSettings.isValidAesKey(newValue as String)) {
                        showToast("非法的key")
                        return false
                    }
                }
            }
            // Every {v} is replaced case-sensitively. For example, "UUID: {v}" with value abc
            // becomes "UUID: abc", and null becomes an empty string.
            val template = this.summaryTemplate!!.replace("{v}", newValue?.toString() ?: "", false)
            preference.setSummary(template)
            return true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Sets an empty Bundle, so arguments is non-null even though the fragment carries no keys.
         */
        fun create(): DfuGattSettingsFragment {
            val fragment = DfuGattSettingsFragment()

            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }
}
