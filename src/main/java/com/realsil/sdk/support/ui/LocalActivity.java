/*
 * Hosts one of two information fragments, chosen by the intent action, in a single container and
 * sets the toolbar title to match. "rtk.action.local.DEVICE_INFO" selects DeviceInfoFragment,
 * "rtk.action.local.DEPENDENCE_INFO" selects DependenceInfoFragment, and any other action, or
 * none, falls back to DeviceInfoFragment.
 */
package com.realsil.sdk.support.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.realsil.sdk.support.R;
import com.realsil.sdk.support.base.BaseActivity;

public class LocalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rtk_activity_fragment);

        // The action may be null; the equals calls are made on the literals, so a null action
        // simply reaches the final else.
        String action = getIntent().getAction();
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        // The device-info title is set before setSupportActionBar; only the dependence branch
        // replaces it.
        toolbar.setTitle(R.string.rtk_title_device_info);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        FragmentTransaction ft;

        if ("rtk.action.local.DEVICE_INFO".equals(action)) {
            toolbar.setTitle(R.string.rtk_title_device_info);
            // The replace runs on every onCreate, including recreation, so a new fragment instance
            // takes the container each time.
            ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_content, DeviceInfoFragment.newInstance(),
                    "DeviceInfoFragment");
            ft.commit();
        } else if ("rtk.action.local.DEPENDENCE_INFO".equals(action)) {
            toolbar.setTitle(R.string.rtk_title_dependences_library);
            ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_content,
                    DependenceInfoFragment.newInstance(), "DependenceFragment");
            ft.commit();
        } else {
            // Unknown or missing actions show the device report, under the same tag as the
            // DEVICE_INFO branch.
            ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_content, DeviceInfoFragment.newInstance(),
                    "DeviceInfoFragment");
            ft.commit();
        }
    }
}
