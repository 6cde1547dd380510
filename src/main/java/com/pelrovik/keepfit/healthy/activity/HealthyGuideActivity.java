package com.pelrovik.keepfit.healthy.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * A plain Activity that only shows a static layout, without the MyActivity setup.
 */
public class HealthyGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(2131558466);
    }
}
