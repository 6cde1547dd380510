/*
 * Shows the static activity_healthy_guide layout in a plain Activity rather than the MyActivity
 * base that the other screens here extend.
 */
package com.pelrovik.keepfit.healthy.activity;

import android.app.Activity;
import android.os.Bundle;

import com.pelrovik.keepfit.R;

public class HealthyGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_guide);
    }
}
