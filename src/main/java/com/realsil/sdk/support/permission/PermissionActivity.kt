/*
 * Shows a screen that guides the user to background running, battery optimization, location and
 * notification settings. The intent's indicator bits choose which optional cards appear, and its
 * title extra sets the toolbar title. onResume relabels the location and notification buttons from
 * their current state. While the screen is alive, a broadcast receiver relays location mode
 * changes through LocationHandler on the main looper to relabel the location button. onCreate
 * creates the handler and registers the receiver, and onDestroy unregisters the receiver and
 * clears the handler.
 */
package com.realsil.sdk.support.permission

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import lib.core.util.log.debug.DebugLog
import com.realsil.sdk.support.R
import com.realsil.sdk.support.base.BaseActivity

class PermissionActivity : BaseActivity() {
    /**
     * Bit flags from the launching intent: 0x01 shows the background running card and 0x02 shows
     * the battery optimization card. The value is 0 when the extra is absent.
     */
    private var indicator = 0
    private var toolbar: Toolbar? = null
    
    /**
     * Created in onCreate before the receiver is registered and cleared in onDestroy after it is
     * unregistered, which keeps it set for as long as the receiver can fire.
     */
    @Volatile
    private var locationHandler: LocationHandler? = null
    /**
     * Runs whenever the system location mode changes. It posts message 2 when location is enabled
     * and 1 when it is disabled, and only while a display is on.
     */
    private val locationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (LocationManager.MODE_CHANGED_ACTION == action) {
                val enabled: Boolean = isLocationServiceOn()
                if (isAnyDisplayOn()) {
                    if (enabled) {
                        locationHandler!!.sendEmptyMessage(2)
                    } else {
                        locationHandler!!.sendEmptyMessage(1)
                    }
                }
            }
        }
    }
    
    @SuppressLint("BatteryLife")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    
        setContentView(R.layout.rtk_support_activity_permission)
    
        var title: String? = null
        val intent = getIntent()
        if (intent != null) {
            indicator = intent.getIntExtra("indicator", 0)
            title = intent.getStringExtra("title")
        }
        toolbar = findViewById(R.id.toolbar_actionbar)
        if (toolbar != null) {
            toolbar!!.setTitle(title)
            setSupportActionBar(toolbar)
            if (supportActionBar != null) {
                val actionBar: ActionBar? = supportActionBar
                actionBar!!.setDisplayHomeAsUpEnabled(true)
            }
        
            toolbar!!.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onBackPressed()
                }
            })
        }
        // Example: indicator 3 (binary 11) shows both optional cards, while indicator 2 hides this
        // card and shows the battery card on API 23 and later.
        if ((indicator and 0x01) == 1) {
            findViewById<MaterialCardView>(R.id.backgroundRunningCardView).setVisibility(View.VISIBLE)
            findViewById<MaterialButton>(R.id.btnSetBackgroundRunning)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        PermissionHelper.openAutoStartSettings(this@PermissionActivity)
                    }
                })
        } else {
            findViewById<MaterialCardView>(R.id.backgroundRunningCardView).setVisibility(View.GONE)
        }
        // Battery optimization exemption is an API 23 feature, so older devices never show that
        // card, whatever the 0x02 bit says.
        if (Build.VERSION.SDK_INT >= 23) {
            if ((indicator and 0x02) == 2) {
                findViewById<MaterialCardView>(R.id.batteryOptimizationCardView).setVisibility(
                    View.VISIBLE
                )
            } else {
                findViewById<MaterialCardView>(R.id.batteryOptimizationCardView).setVisibility(
                    View.GONE
                )
            }
            // This is checked only in onCreate, so the button's visibility is not recomputed on
            // resume; onResume updates only the location and notification buttons.
            if (PermissionHelper.isIgnoringBatteryOptimizations(this)) {
                (findViewById<View>(R.id.btnSetBatteryOptimize) as Button).setVisibility(View.GONE)
            } else {
                (findViewById<View>(R.id.btnSetBatteryOptimize) as Button).setVisibility(View.VISIBLE)
                findViewById<MaterialButton>(R.id.btnSetBatteryOptimize)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Request code 1 has no branch in onActivityResult and is passed
                            // straight to the superclass.
                            PermissionHelper.requestIgnoreBatteryOptimizations(
                                this@PermissionActivity,
                                1
                            )
                        }
                    })
            }
        } else {
            findViewById<MaterialCardView>(R.id.batteryOptimizationCardView).setVisibility(View.GONE)
        }
        (findViewById<View>(R.id.btnSetLocation) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                PermissionHelper.openLocationSettings(this@PermissionActivity)
            }
        })
        (findViewById<View>(R.id.btnSetNotification) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                PermissionHelper.openNotificationSettings(this@PermissionActivity)
            }
        })
        // Bound to the main looper so that handleMessage touches views on the UI thread.
        locationHandler = LocationHandler(getMainLooper())
    
        val filter = IntentFilter(LocationManager.MODE_CHANGED_ACTION)
        // Stays registered for the activity's lifetime; the matching unregister is in onDestroy.
        registerReceiver(locationReceiver, filter)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // For request code 35, a RESULT_OK shows one toast; any other result shows a different
            // toast and closes the screen.
            35 -> {
                if (resultCode == RESULT_OK) {
                    showShortToastResId(R.string.rtksdk_toast_bt_enable)
                } else {
                    showShortToastResId(R.string.rtksdk_toast_bt_not_enable)
                    this.finish()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Wrapped because unregisterReceiver throws IllegalArgumentException if the receiver is
        // not registered, for instance when onCreate never reached registration.
        try {
            unregisterReceiver(locationReceiver)
        } catch (e: Exception) {
            DebugLog.error(e.toString())
        }
        if (locationHandler != null) {
            // Drops any pending relabel messages so that none run after the activity is gone.
            locationHandler!!.removeCallbacksAndMessages(null)
            locationHandler = null
        }
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
        }
        // Returns true for every item, so no menu selection reaches the superclass; the toolbar's
        // navigation listener handles the up arrow instead.
        return true
    }
    
    protected override fun onPause() {
        super.onPause()
    }
    
    protected override fun onResume() {
        super.onResume()
        // Runs on every resume so the labels show changes the user made in the settings screens
        // opened from here.
        updateSwitchButtons()
    }
    
    /**
     * Each button gets the on text in green or the off text in red, based on the current
     * PermissionHelper check.
     */
    private fun updateSwitchButtons() {
        if (PermissionHelper.isLocationEnabled(this)) {
            findViewById<MaterialButton>(R.id.btnSetLocation).setText(R.string.rtk_switchTextOn)
            findViewById<MaterialButton>(R.id.btnSetLocation)
                .setTextColor(ContextCompat.getColor(this, R.color.material_green_500))
        } else {
            findViewById<MaterialButton>(R.id.btnSetLocation).setText(R.string.rtk_switchTextOff)
            findViewById<MaterialButton>(R.id.btnSetLocation)
                .setTextColor(ContextCompat.getColor(this, R.color.material_red_500))
        }
        if (PermissionHelper.areNotificationsEnabled(this)) {
            findViewById<MaterialButton>(R.id.btnSetNotification).setText(R.string.rtk_switchTextOn)
            findViewById<MaterialButton>(R.id.btnSetNotification)
                .setTextColor(ContextCompat.getColor(this, R.color.material_green_500))
        } else {
            findViewById<MaterialButton>(R.id.btnSetNotification).setText(R.string.rtk_switchTextOff)
            findViewById<MaterialButton>(R.id.btnSetNotification)
                .setTextColor(ContextCompat.getColor(this, R.color.material_red_500))
        }
    }
    
    /**
     * Message 1 sets the location button to the off text and 2 sets it to the on text; other codes
     * change nothing. Unlike updateSwitchButtons, it leaves the text color as it was.
     */
    private inner class LocationHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    findViewById<MaterialButton>(R.id.btnSetLocation).setText(R.string.rtk_switchTextOff)
                }
                
                2 -> {
                    findViewById<MaterialButton>(R.id.btnSetLocation).setText(R.string.rtk_switchTextOn)
                }
                
                else -> {
                    val s = "received an unkown message : " + msg.what
                }
            }
        }
    }
    
    companion object
}
