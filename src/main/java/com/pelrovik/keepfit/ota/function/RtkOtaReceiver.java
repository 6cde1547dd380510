/*
 * Relays the start-OTA broadcast to RtkUpdateService. When the action equals startAction, the
 * DFU_CONFIG parcelable is copied into a new intent and started as a foreground service. Other
 * actions are ignored.
 */
package com.pelrovik.keepfit.ota.function;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.realsil.sdk.dfu.model.DfuConfig;

public class RtkOtaReceiver extends BroadcastReceiver {

	public String startAction = "rtk_ACTION_START_OTA";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action != null && action.equals(startAction)) {
			DfuConfig dfuConfig = intent.getParcelableExtra("DFU_CONFIG");
			Intent startIntent = new Intent(context, RtkUpdateService.class);
			startIntent.setAction("rtk_ACTION_START_OTA");
			startIntent.putExtra("DFU_CONFIG", dfuConfig);
			ContextCompat.startForegroundService(context, startIntent);
		}
	}
}
