/*
 * ListPreference whose summary shows the selected entry's label in place of "{v}", and which
 * refreshes that summary whenever its value is set.
 */
package com.realsil.sdk.support.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class RtkListPreference extends ListPreference {
    private String formattedSummary = null;

    public RtkListPreference(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RtkListPreference(Context context) {
        super(context);
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        // notifyChanged makes the summary be read again, so it shows the new value.
        notifyChanged();
    }

    @Override
    public CharSequence getSummary() {
        CharSequence entries = getEntry();
        CharSequence summary = super.getSummary();

        // With no summary or no selected entry, no summary is shown at all.
        if (summary == null || entries == null) return null;

        // fill the "{v}" placeholder of the summary
        formattedSummary = summary.toString();
        return formattedSummary.replace("{v}", entries);
    }
}
