/*
 * Builds the DFU preference screen from an XML resource and shows the stored battery-low threshold
 * as the summary of its preference. That summary is set once in onCreatePreferences and read again
 * whenever the battery-check switch changes. The file-suffix preference is refused with a toast
 * when blank, before the base class validates anything else.
 */
package com.realsil.sdk.dfu.support.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import androidx.preference.Preference
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.settings.BaseSettingsFragment
import lib.core.util.log.debug.DebugLog

class DfuSettingsFragment : BaseSettingsFragment() {

    /**
     * Only the battery-check switch key does any work. The summary is always read back from the
     * DfuSettings singleton rather than from the changed switch value.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        DebugLog.debug("onSharedPreferenceChanged:$key")
        if ("switch_dfu_battery_check" == key) {
            val pref = findPreference<Preference>("dfu_battery_low_threshold")
            if (pref != null) {
                DebugLog.debug("find:dfu_battery_low_threshold")
                pref.setSummary(DfuSettings.getInstance()!!.batteryLowThreshold)
            } else {
                DebugLog.info("not find : dfu_battery_low_threshold")
            }
        }
    }

    override fun validatePreference(preference: Preference, objValue: Any?): Boolean {
        if ("rtk_dfu_file_suffix" == preference.key) {
            // TextUtils.isEmpty treats both null and "" as blank. Returning false skips the base
            // validation and reports the value as invalid.
            val value = objValue as String?
            if (TextUtils.isEmpty(value)) {
                this.showToast("非法的后缀名")
                return false
            }
        }
        return super.validatePreference(preference, objValue)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_dfu, rootKey)
        val fileNamePrefChangeListener = SummaryChangeListener("rtk_dfu_file_suffix")
        // The preference may be missing from the XML, so a missing key is logged rather than
        // failing. DfuSettings.getInstance() must return non-null here.
        val pref = findPreference<Preference>("dfu_battery_low_threshold")
        if (pref != null) {
            DebugLog.debug("find:dfu_battery_low_threshold")
            pref.setSummary(DfuSettings.getInstance()!!.batteryLowThreshold)
        } else {
            DebugLog.info("not find : dfu_battery_low_threshold")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): DfuSettingsFragment {
            val fragment = DfuSettingsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
