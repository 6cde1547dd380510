/*
 * Builds the scan filter settings screen and stores its values in the "rtk_preference" file, which
 * ScannerConfig also reads. The name, address and UUID edit fields get summary listeners that put
 * their values in their summaries. Each proposed value first goes through validatePreference,
 * which rejects only an address that is non-empty and fails the platform Bluetooth address check.
 */
package com.realsil.sdk.support.scanner;

import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.realsil.sdk.support.R;
import com.realsil.sdk.support.settings.BaseSettingsFragment;

public class ScanFilterFragment extends BaseSettingsFragment {

    public static ScanFilterFragment newInstance() {
        ScanFilterFragment f = new ScanFilterFragment();
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run before addPreferencesFromResource so the inflated preferences read and write
        // the named file rather than the default one.
        getPreferenceManager().setSharedPreferencesName("rtk_preference");
        addPreferencesFromResource(R.xml.rtk_support_pref_bt_scanner);

        // Each listener attaches itself to its preference in its constructor, so the instance does
        // not need to be kept.
        new SummaryChangeListener("rtk_edittext_bt_scan_filter_name");
        new SummaryChangeListener("rtk_edittext_bt_scan_filter_address");
        new SummaryChangeListener("rtk_edittext_bt_scan_filter_uuid");
    }

    @Override
    public boolean validatePreference(Preference pref, Object newVal) {
        if (EditTextPreference.class.isInstance(pref)) {
            final String key = pref.getKey();

            //validate device address
            if ("rtk_edittext_bt_scan_filter_address".equals(key)) {
                if (newVal != null) {
                    // Uppercased first because checkBluetoothAddress accepts only upper-case hex,
                    // so "aa:bb:cc:dd:ee:ff" is checked as "AA:BB:CC:DD:EE:FF".
                    String data = ((String) newVal).toUpperCase();
                    // An empty string is accepted, so the address filter can be cleared.
                    if (!TextUtils.isEmpty(data)) {
                        if (!BluetoothAdapter.checkBluetoothAddress(data)) {
                            showToast("invalid device address " + data);
                            // Returning false keeps the old value stored and leaves the summary
                            // unchanged.
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }
}
