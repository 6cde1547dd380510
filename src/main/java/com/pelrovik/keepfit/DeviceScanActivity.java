/*
 * Lists nearby Bluetooth devices received through its d_2 callback a(...), which it passes to the
 * sdkManager obtained in onCreate. scan(true) calls sdkManager.e() and arms a 10-second timeout
 * that calls f(), while scan(false) calls f() at once. The scanning flag that scan keeps decides
 * which menu items show. onResume sends the enable-Bluetooth request when c() is false and then
 * scans, onPause stops scanning and empties the list, and onDestroy calls g(). The adapter merges
 * results by address and displays the strongest signal first.
 */
package com.pelrovik.keepfit;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.pedometer.sdk.a_2;

import java.util.ArrayList;
import java.util.Collections;

public class DeviceScanActivity extends Activity implements com.yc.pedometer.sdk.d_2, AdapterView.OnItemClickListener {
    private DeviceListAdapter deviceAdapter;
    private Handler handler;
    private ListView deviceList;
    /**
     * Set by scan(true) and cleared by scan(false) or the timeout; onCreateOptionsMenu reads it,
     * so each change is followed by invalidateOptionsMenu.
     */
    private boolean scanning;
    private a_2 sdkManager;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the enable-Bluetooth request from onResume, so declining Bluetooth
        // (RESULT_CANCELED) closes this screen.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_scan);
        this.handler = new Handler();
        // The manager is obtained from the application context. If d() returns false, the activity
        // shows the not-supported toast and finishes without building the list.
        this.sdkManager = a_2.a(getApplicationContext());
        if (this.sdkManager.d()) {
            // Passing this activity as the d_2 callback is what routes results into a(...) below.
            this.sdkManager.a((com.yc.pedometer.sdk.d_2) this);
            this.deviceAdapter = new DeviceListAdapter();
            this.deviceList = findViewById(R.id.list_view);
            this.deviceList.setOnItemClickListener(this);
            this.deviceList.setAdapter(this.deviceAdapter);
            scan(true);
            return;
        }
        Toast.makeText(this, R.string.not_support_ble, Toast.LENGTH_SHORT).show();
        finish();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_device_scan, menu);
        // Exactly one of Stop and Scan is visible, and the refresh item shows an indeterminate
        // progress view only while scanning.
        if (!this.scanning) {
            menu.findItem(R.id.menu_stop).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(true);
            menu.findItem(R.id.menu_refresh).setActionView(null);
        } else {
            menu.findItem(R.id.menu_stop).setVisible(true);
            menu.findItem(R.id.menu_scan).setVisible(false);
            menu.findItem(R.id.menu_refresh).setActionView(R.layout.actionbar_indeterminate_progress);
        }
        return true;
    }

    protected void onDestroy() {
        super.onDestroy();
        // sdkManager is assigned before the d() check, so it is set here even when onCreate
        // finished early.
        this.sdkManager.g();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_scan:
                // Clearing first means a new scan starts from an empty list instead of updating
                // stale rows.
                this.deviceAdapter.clear();
                scan(true);
                break;
            case R.id.menu_stop:
                scan(false);
                break;
        }
        return true;
    }

    protected void onPause() {
        super.onPause();
        // Stopping also cancels the pending timeout, and the list is emptied so no stale rows show
        // when the activity resumes and scans again.
        scan(false);
        this.deviceAdapter.clear();
    }

    protected void onResume() {
        super.onResume();
        // Request code 1 matches onActivityResult; scan(true) below runs right away without
        // waiting for the user's answer.
        if (!this.sdkManager.c()) {
            startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 1);
        }
        scan(true);
    }

    private void scan(boolean enable) {
        // Dropping every pending callback first keeps at most one timeout alive, so repeated
        // scan(true) calls restart the 10-second window instead of stacking stops.
        this.handler.removeCallbacksAndMessages(null);
        if (enable) {
            // After 10000 ms the scan ends on its own: the flag is cleared, f() is called and the
            // menu is rebuilt.
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    DeviceScanActivity.this.scanning = false;
                    DeviceScanActivity.this.sdkManager.f();
                    DeviceScanActivity.this.invalidateOptionsMenu();
                }
            }, 10000);
            this.scanning = true;
            this.sdkManager.e();
        } else {
            this.scanning = false;
            this.sdkManager.f();
        }
        // Rebuilds the menu so that onCreateOptionsMenu reflects the new scanning flag.
        invalidateOptionsMenu();
    }

    public void a(final BluetoothDevice bluetoothDevice, final int rssi, byte[] bytes) {
        // The adapter is only touched inside runOnUiThread, so this callback may be invoked from
        // any thread.
        runOnUiThread(new Runnable() {
            public void run() {
                // Results with a null device or an empty name are dropped, and the byte array is
                // not used.
                if (bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getName())) {
                    bluetoothDevice.getName();
                    DeviceScanActivity.this.deviceAdapter.addOrUpdate(new BleDevices(bluetoothDevice, bluetoothDevice.getName(), bluetoothDevice.getAddress(), rssi));
                    DeviceScanActivity.this.deviceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    
    private class DeviceListAdapter extends BaseAdapter {
        private final ArrayList<BleDevices> devices;
        private final LayoutInflater inflater;

        public DeviceListAdapter() {
            this.devices = new ArrayList<>();
            this.inflater = DeviceScanActivity.this.getLayoutInflater();
        }

        /**
         * Each entry with the same address is replaced in place and keeps its position; the device
         * is appended only when none match. Matching uses the address alone, unlike
         * BleDevices.equals, which also compares names.
         */
        public void addOrUpdate(BleDevices bleDevice) {
            boolean hasEqual = false;
            for (int i = 0; i < this.devices.size(); i++) {
                BleDevices device = this.devices.get(i);
                if (device.address.equals(bleDevice.address)) {
                    this.devices.remove(i);
                    this.devices.add(i, bleDevice);
                    hasEqual = true;
                }
            }
            if (!hasEqual) {
                this.devices.add(bleDevice);
            }
        }

        public void clear() {
            this.devices.clear();
            // clear notifies the list by itself, whereas addOrUpdate leaves notifyDataSetChanged
            // to its caller.
            notifyDataSetChanged();
        }

        public int getCount() {
            return this.devices.size();
        }

        public Object getItem(int i) {
            return this.devices.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            DeviceViewHolder viewHolder;
            // Rows are inflated once and then recycled, with the ViewHolder stored as the view tag
            // so findViewById is not repeated.
            if (view == null) {
                view = this.inflater.inflate(R.layout.listitem_device, null);
                viewHolder = new DeviceViewHolder();
                viewHolder.nameView = view.findViewById(R.id.tv_ble_name);
                viewHolder.addressView = view.findViewById(R.id.tv_ble_addr);
                viewHolder.rssiView =  view.findViewById(R.id.device_rssi);
                view.setTag(viewHolder);
            } else {
                viewHolder = (DeviceViewHolder) view.getTag();
            }
            // The list is re-sorted by descending rssi on every row bind, so position i is the
            // i-th strongest device when drawn; for example, rssi -40, -70, -55 become -40, -55,
            // -70.
            Collections.sort(this.devices);
            BleDevices device = this.devices.get(i);
            String devName = device.name;
            int devRssi = device.rssi;
            // Falls back to unknown_device for a null or empty name, although entries added by
            // a(...) always have a name.
            if (devName != null && devName.length() > 0) {
                viewHolder.nameView.setText(devName);
            } else {
                viewHolder.nameView.setText(R.string.unknown_device);
            }
            viewHolder.addressView.setText(device.address);
            TextView textView = viewHolder.rssiView;
            // Renders the rssi as plain decimal text, so -62 shows as -62.
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(devRssi);
            textView.setText(sb.toString());
            return view;
        }
    }

    static class DeviceViewHolder {
        TextView addressView;
        TextView nameView;
        TextView rssiView;

    }
}
