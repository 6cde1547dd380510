/*
 * Hosts one settings screen, chosen by the launching intent's action: the scan filter fragment or
 * the developer options fragment, under a toolbar title to match. The toolbar's navigation button
 * acts like the back button.
 */
package com.realsil.sdk.support.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.realsil.sdk.support.R;
import com.realsil.sdk.support.base.BaseActivity;
import com.realsil.sdk.support.scanner.ScanFilterFragment;

public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rtk_activity_settings);
        Intent intent = getIntent();
        // A missing intent is treated as having no action.
        final String action = intent != null ? intent.getAction() : null;

        Toolbar mToolbar = findViewById(R.id.toolbar_actionbar);
        mToolbar.setTitle(R.string.rtk_title_settings);
        setSupportActionBar(mToolbar);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Any other action, or none, leaves the content area without a fragment and keeps the
        // general settings title.
        if ("rtk.action.settings.BT_SCAN_FILTER".equals(action)) {
            mToolbar.setTitle(R.string.rtk_title_bt_scan_filter);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace swaps out whatever fragment already fills the container, and the tag lets
            // the fragment manager find this one later.
            transaction.replace(R.id.fragment_content, ScanFilterFragment.newInstance(), "ScannerFilterPreferenceFragment");
            transaction.commit();
        } else if ("rtk.action.settings.DEVELOPER_OPTIONS".equals(action)) {
            mToolbar.setTitle(R.string.rtk_title_settigns_developer_optoins);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Reached through Companion because DeveloperOptionsFragment exposes its factory and
            // tag as companion members.
            transaction.replace(R.id.fragment_content, DeveloperOptionsFragment.Companion.newInstance(),
                    DeveloperOptionsFragment.Companion.getTag());
            transaction.commit();
        }
    }
}
