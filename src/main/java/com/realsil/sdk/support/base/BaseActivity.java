/*
 * Provides a base activity for Bluetooth tools. It requests runtime permissions, opens system
 * settings or the Bluetooth-enable prompt, shows a timed wait dialog, reuses one toast and can ask
 * before exiting on back. System results come back through onActivityResult and
 * onRequestPermissionsResult. These route by the private request codes to the overridable hooks
 * onPermissionsGranted and onDeviceScanned. The wait dialog, handler and waitTimeoutTask are
 * shared state: showWaitProgress posts the timeout and dismissWaitProgress cancels both. System
 * services are fetched in onCreate, so the location and display checks need onCreate to have run
 * first.
 */
package com.realsil.sdk.support.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.sdk.core.common.CoreConfig;
import lib.core.util.log.debug.DebugLog;

import com.realsil.sdk.core.bluetooth.scanner.ScanRecord;
import com.realsil.sdk.support.R;
import com.realsil.sdk.support.logger.LogSession;
import com.realsil.sdk.support.logger.LogSessionFactory;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Gates every DebugLog.d call in this class, so debug output follows the global CoreConfig
     * switch.
     */
    private final static boolean debug = CoreConfig.DEBUG;
    /**
     * Request codes tell results apart in onActivityResult and onRequestPermissionsResult, so each
     * value must stay distinct.
     */
    private static final int REQUEST_PERMISSION_SETTINGS = 0x20;
    private static final int REQUEST_PERMISSIONS = 0x22;
    private static final int REQUEST_ENABLE_BT= 0x23;
    private static final int REQUEST_SCAN_DEVICE = 0x24;

    /**
     * Null until onCreate, so isAnyDisplayOn and isLocationServiceOn throw if called earlier.
     */
    private DisplayManager displayManager;
    /**
     * Set only when restoring from saved state, and written back under "log_uri" in
     * onSaveInstanceState so it survives recreation.
     */
    private LogSession logSession;
    private LocationManager locationManager;
    /**
     * Wait progress
     */
    private ProgressDialog progressDialog = null;
    /**
     * Built when the activity is constructed, so it posts to that thread's looper; it runs
     * waitTimeoutTask after the delay given to showWaitProgress.
     */
    private Handler handler = new Handler();
    private Runnable waitTimeoutTask = new Runnable() {
        @Override
        public void run() {
            onWaitTimeout();
        }
    };

    /**
     * One toast is reused so that new text replaces the shown message instead of queueing. Its
     * duration is fixed by whichever show method first creates it: after showShortToast,
     * showLongToast still shows for the short time.
     */
    private Toast mToast;

    /**
     * Subclasses may override this list; requestMissingPermissions asks only for the entries not
     * yet granted.
     */
    public ArrayList<String> getRequiredPermissions() {
        ArrayList<String> requiredPermissions = new ArrayList<>();
        requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        requiredPermissions.add(Manifest.permission.READ_PHONE_STATE);
        requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return requiredPermissions;
    }

    /**
     * On API 28 and above one system flag decides. Below that, the service counts as on if either
     * the GPS or the network provider is enabled.
     */
    protected boolean isLocationServiceOn() {
        boolean locationOn = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationOn = locationManager.isLocationEnabled();
        } else {
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            locationOn = gps || network;
        }
        return locationOn;
    }

    /**
     * Display.getState exists only from API 20, so on older systems the loop never matches and the
     * result is false. A null display array also gives false.
     */
    protected boolean isAnyDisplayOn() {
        Display[] displays = displayManager.getDisplays();
        if (displays == null) {
            return false;
        }
        boolean isAnyDisplayOn = false;
        for (Display display : displays) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && display.getState() == Display.STATE_ON) {
                isAnyDisplayOn = true;
                break;
            }
        }
        return isAnyDisplayOn;
    }

    /**
     * OK opens the app's settings page, whose result returns under REQUEST_PERMISSION_SETTINGS and
     * re-runs the permission check. Cancel finishes the activity.
     */
    public void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.rtksdk_permission_denied, ""));
        builder.setPositiveButton(R.string.rtksdk_permission_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                dialogInterface.dismiss();
                openAppSettings();
            }
        });
        builder.setNegativeButton(R.string.rtksdk_permission_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                dialogInterface.dismiss();
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Wait progress is error or timeout
     */
    public void onWaitTimeout() {
        // Called on the handler once the showWaitProgress timeout elapses; an override that skips
        // super leaves the dialog showing.
        DebugLog.d(debug, "Wait Progress Timeout");
        dismissWaitProgress();
    }

    /**
     * go to application settings
     */
    public void openAppSettings() {
        openAppDetails(getPackageName());
    }

    /**
     * The default of false lets onKeyDown pass back presses to the superclass unchanged.
     */
    public boolean shouldExitOnBack() {
        return false;
    }

    /**
     * Open Bluetooth
     */
    public void requestEnableBluetooth() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The result comes back with REQUEST_ENABLE_BT, which onActivityResult here only forwards
        // to super.
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);

    }

    /**
     * If every permission is already granted, onPermissionsGranted runs at once, synchronously.
     * Otherwise the system prompt appears and the answer arrives in onRequestPermissionsResult.
     * Example: with only the two storage permissions missing, an array of 2 is requested.
     */
    public void requestMissingPermissions(){
        ArrayList<String> permissions = getRequiredPermissions();
        List<String> unGrantedPermissions = new ArrayList<>();
        for(String permission:permissions){
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED){
                DebugLog.d(debug,String.format("[%s] denied",permission));
                unGrantedPermissions.add(permission);
            }
        }
        int n = unGrantedPermissions.size();
        if(n>0){
            String[] PERMISSIONS = new String[n];
            for(int i=0;i<n;i++){
                PERMISSIONS[i] = unGrantedPermissions.get(i);
            }
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS,
                    REQUEST_PERMISSIONS
            );
        }else{
            onPermissionsGranted();
        }
    }

    /**
     * The "package:" URI selects this app's details screen. Any exception, such as no activity
     * able to handle the intent, is logged and swallowed.
     */
    public void openAppDetails(String packageName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:"+packageName));
            startActivityForResult(intent,REQUEST_PERMISSION_SETTINGS);
        } catch (Exception e) {
            DebugLog.error(e.toString());
        }
    }

    /**
     * 显示长时间Toast
     */
    public void showLongToast(String showText) {
        if (mToast == null)
            mToast = Toast.makeText(this, "", Toast.LENGTH_LONG);

        mToast.setText(showText);
        mToast.show();
    }

    /**
     * 显示短时间Toast
     */
    public void showShortToast(String showText) {
        if (mToast == null)
            mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        mToast.setText(showText);
        mToast.show();
    }

    /**
     * 显示短时间Toast
     */
    public void showShortToastResId(int showText) {
        if (mToast == null)
            mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        // This overload takes a string resource id, not text.
        mToast.setText(showText);
        mToast.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returning from the settings screen re-checks permissions. Denial therefore loops through
        // the dialog, settings and the check until all are granted or the user cancels.
        if (requestCode == REQUEST_PERMISSION_SETTINGS){
            requestMissingPermissions();
        } else if (requestCode == REQUEST_SCAN_DEVICE) {
            if (resultCode == RESULT_OK) {
                // The extras "device" and "scanRecord" carry the scan result. The hook is skipped
                // when no device is present, even on RESULT_OK.
                BluetoothDevice device = intent.getParcelableExtra("device");
                ScanRecord scanRecord = ScanRecord.parseFromBytes(intent.getByteArrayExtra("scanRecord"));
                if (device != null) {
                    onDeviceScanned(device, scanRecord);
                }
            }
        }
        // Every request code, handled or not, is still forwarded to the superclass afterwards.
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on for the whole life of the activity window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        locationManager=(LocationManager)getSystemService(LOCATION_SERVICE);

        // Saved state exists only on recreation, so a fresh launch leaves logSession null.
        if (savedInstanceState != null) {
            Uri sessionUri = savedInstanceState.getParcelable("log_uri");
            logSession = LogSessionFactory.fromUri(getApplicationContext(), sessionUri);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.d(debug, "onDestroy()");
        // Also removes a pending timeout so waitTimeoutTask cannot run after destruction.
        dismissWaitProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The exit prompt applies only when a subclass returns true from shouldExitOnBack. Other key
        // events are passed to the superclass.
        if ((shouldExitOnBack()) && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.rtk_message_exit_app);
            // OK finishes the activity; Cancel has no listener and only closes the dialog.
            builder.setPositiveButton(R.string.rtk_ok, (dialog, which) -> finish());
            builder.setNegativeButton(R.string.rtk_cancel, null);
            builder.create();
            builder.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugLog.d(debug, "onPause()");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // An empty result array, as when the request is interrupted, counts as denied through
        // isAllGranted and shows the denied dialog.
        if(requestCode==REQUEST_PERMISSIONS) {
            if (isAllGranted(grantResults)) {
                onPermissionsGranted();
            } else {
                showPermissionDeniedDialog();
            }
        }else{
            super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.d(debug, "onResume()");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (logSession != null) {
            outState.putParcelable("log_uri", logSession.getSessionUri());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        DebugLog.d(debug, "onStop()");
    }

    /**
     * Hook called once every required permission is granted, either directly or after the system
     * prompt; empty by default.
     */
    public void onPermissionsGranted() {

    }

    /**
     * dismiss the wait progress dialog
     */
    public void dismissWaitProgress() {
        // Can be called when no dialog exists or it is already hidden. It always clears the
        // pending timeout as well.
        if (progressDialog != null
                && progressDialog.isShowing())
            progressDialog.cancel();
        if (handler != null)
            handler.removeCallbacks(waitTimeoutTask);
    }

    public boolean isAllGranted(int[] grantResults){
        // An empty array is treated as not granted.
        if(grantResults.length<1){
            return false;
        }
        for(int result:grantResults){
            if(result!=PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    /**
     * show the wait progress dialog
     */
    public void showWaitProgress(String message, long timeout) {
        // The dialog is created once, indeterminate and not cancelable by the user, then reused
        // with a new message. Each call removes the old timeout before posting the new one, so
        // only the latest one counts. Example: a call with 10000 ms, then another 3 s later with
        // 5000 ms, closes the dialog at 8 s. Exceptions, such as showing on a finishing window,
        // are logged instead of thrown.
        try {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this, null, message, true, false);
            } else {
                progressDialog.setMessage(message);
            }
            if (!progressDialog.isShowing())
                progressDialog.show();
            if (handler != null) {
                handler.removeCallbacks(waitTimeoutTask);
                handler.postDelayed(waitTimeoutTask, timeout);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.error(e.toString());
        }
    }

    /**
     * Hook called with the scanned device and its parsed scan record; empty by default.
     */
    public void onDeviceScanned(BluetoothDevice device, ScanRecord scanRecord) {

    }
}
