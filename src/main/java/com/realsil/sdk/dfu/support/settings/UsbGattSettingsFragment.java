/*
 * Builds the GATT-over-USB settings screen from the pref_dfu_gatt resource and keeps the summaries
 * of the OTA service UUID and the connection latency showing their stored values.
 */
package com.realsil.sdk.dfu.support.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.realsil.sdk.dfu.support.R;
import com.realsil.sdk.support.settings.BaseSettingsFragment;

/**
 * Settings of the GATT-over-USB update: the same GATT settings as DfuGattSettingsFragment, with
 * each value shown in its summary.
 */
public class UsbGattSettingsFragment extends BaseSettingsFragment {

    public static UsbGattSettingsFragment newInstance() {
        UsbGattSettingsFragment fragment = new UsbGattSettingsFragment();
        // Starts with empty arguments; nothing in this class reads any.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_dfu_gatt, rootKey);
        // These are the keys that DfuSettings reads through n() and getConnectionParamsLatency().
        new SummaryChangeListener(DfuSettings.KEY_UUID);
        new SummaryChangeListener(DfuSettings.KEY_CONNECTION_PARAMS_LATENCY);
    }

    /**
     * Ignores every change; this screen takes no further action when a value is saved.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
