/*
 * Base class for the settings screens. It subscribes the fragment to its shared preferences
 * between onStart and onStop, offers a single reusable toast, and supplies SummaryChangeListener,
 * which shows a preference's value inside its summary text. Every value a SummaryChangeListener
 * handles, including the first one, goes through validatePreference, which accepts everything
 * unless a subclass overrides it.
 */
package com.realsil.sdk.support.settings;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import lib.core.util.log.debug.DebugLog;

public abstract class BaseSettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Created on first use and then reused, so a new message replaces the text on screen instead
     * of queueing another toast.
     */
    private Toast toast;

    /**
     * Shows the preference's value in its summary by replacing "{v}" in the summary.
     */
    public class SummaryChangeListener implements Preference.OnPreferenceChangeListener {
        private String summaryTemplate = null;

        public SummaryChangeListener(final String key) {
            Preference pref = BaseSettingsFragment.this.findPreference(key);

            // A key that is not on the screen leaves the listener unattached and its template
            // null.
            if (pref == null) return;

            // The template is captured once from the original summary, so later calls can still
            // find "{v}" after the summary has been replaced; for example, "Name: {v}" with the
            // value "abc" shows "Name: abc".
            summaryTemplate = pref.getSummary().toString();
	        if (EditTextPreference.class.isInstance(pref)) {
	            // Runs once at construction to fill the summary with the stored value.
	            onPreferenceChange(pref, ((EditTextPreference) pref).getText());
	        } else if (ListPreference.class.isInstance(pref)) {
	            onPreferenceChange(pref, ((ListPreference) pref).getValue());
	        } else {
	            DebugLog.w("不支持的Preference类型");
	        }
            // Attached only after the first fill.
            pref.setOnPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
			DebugLog.d("onPreferenceChange >>" + (newValue == null ? "" : newValue.toString()));
			// A rejected value is not stored, and the summary keeps its previous text.
			if(!validatePreference(preference, newValue)) {
				return false;
			}
            EditTextPreference.class.isInstance(preference);
			// A null value shows as empty text; a list value shows as its entry label.
			Object shown = newValue;
			if (ListPreference.class.isInstance(preference) && newValue != null) {
				ListPreference list = (ListPreference) preference;
				int index = list.findIndexOfValue(newValue.toString());
				if (index >= 0 && list.getEntries() != null && index < list.getEntries().length) {
					shown = list.getEntries()[index];
				}
			}
			preference.setSummary(summaryTemplate.replace("{v}", shown != null ? (shown.toString()) : ""));
            return true;
        }
    }

    /**
     * Hook for subclasses; returning false blocks both saving the value and updating the summary.
     */
    public boolean validatePreference(Preference preference, Object newValue) {
        return true;
    }

    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the fragment receives changes only while it is
        // started.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }
}
