/*
 * Shows the support library's developer options, stored under "rtk_preference" rather than the
 * app's default preferences file, with the summary of the debug log level following its value.
 */
package com.realsil.sdk.support.settings

import android.content.SharedPreferences
import android.os.Bundle
import com.realsil.sdk.support.R

/**
 * Developer options: the debug log switches ScannerConfig reads, kept in its preferences
 * ("rtk_preference").
 */
class DeveloperOptionsFragment : BaseSettingsFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must be set before the resource is added, or the switches would be read from and written
        // to the default preferences file instead.
        preferenceManager.sharedPreferencesName = "rtk_preference"
        addPreferencesFromResource(R.xml.rtk_support_pref_developer_options)
        SummaryChangeListener("rtk_debug_log_level")
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    }

    companion object {
        val tag = "DeveloperOptionsFragment"

        fun newInstance(): DeveloperOptionsFragment {
            val fragment = DeveloperOptionsFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
