/*
 * Displays the target device's identity, battery and version details by inflating the device-info
 * layout into itself and exposing each child view as a public field for callers to fill in. The
 * constructor binds the views, then sets up the image version list, which needs imageVersionList
 * already bound. setDevice copies the Bluetooth name and address into the two string fields and
 * shows them in the name and address text views.
 */
package com.realsil.sdk.dfu.support.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.dfu.support.R;

public class DeviceInfoView extends RelativeLayout {
    public TextView nameText;
    public TextView addressText;
    public TextView batteryLevelText;
    public ImageView batteryIcon;
    public LinearLayout imageVersionLayout0;
    public TextView oldFwVersionText;
    public TextView oldPatchVersionText;
    public LinearLayout patchBankInfoLayout;

    public RecyclerView imageVersionList;

    public LinearLayout appData0Layout;
    public LinearLayout appData1Layout;
    public LinearLayout appData2Layout;
    public LinearLayout appData3Layout;

    public TextView bankInfoText;
    public TextView patchExtendInfoText;
    public TextView patchBankInfoText;
    public TextView appData0VersionText;
    public TextView appData1VersionText;
    public TextView appData2VersionText;
    public TextView appData3VersionText;

    public String deviceName;
    public String deviceAddress;

    /**
     * Delegates with null attributes so code-created and XML-inflated instances take the same
     * setup path.
     */
    public DeviceInfoView(Context context) {
        this(context, null);
    }

    public DeviceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as the root attaches the inflated layout as children of this
        // RelativeLayout, so the returned view is this view itself and every lookup below searches
        // within it.
        View view = View.inflate(getContext(), R.layout.rtk_dfu_view_device_info, this);
        nameText = view.findViewById(R.id.target_device_name);
        addressText = view.findViewById(R.id.target_device_bd_addr);
        batteryLevelText = view.findViewById(R.id.tv_battery_level);
        batteryIcon = view.findViewById(R.id.iv_battery_level);
        imageVersionLayout0 = view.findViewById(R.id.ll_image_version_0);
        oldFwVersionText = view.findViewById(R.id.oldFwVersionTextView);
        oldPatchVersionText = view.findViewById(R.id.oldPatchVersionTextView);
        patchBankInfoLayout = view.findViewById(R.id.trTargetPatchBankInfo);
        imageVersionList = view.findViewById(R.id.image_version_list);
        // Must stay after the imageVersionList lookup, because initVersionList configures that
        // field.
        initVersionList();
        appData0Layout = view.findViewById(R.id.trTargetAppData0Version);
        appData1Layout = view.findViewById(R.id.trTargetAppData1Version);
        appData2Layout = view.findViewById(R.id.trTargetAppData2Version);
        appData3Layout = view.findViewById(R.id.trTargetAppData3Version);

        LinearLayout trBankInfoLayout = view.findViewById(R.id.trTargetBankInfo);
        bankInfoText = view.findViewById(R.id.tvTargetBankInfo);
        patchExtendInfoText = view.findViewById(R.id.tvTargetPatchExtendInfo);
        patchBankInfoText = view.findViewById(R.id.tvTargetPatchBankInfo);
        appData0VersionText = view.findViewById(R.id.tvTargetAppData0Version);
        appData1VersionText = view.findViewById(R.id.tvTargetAppData1Version);
        appData2VersionText = view.findViewById(R.id.tvTargetAppData2Version);
        appData3VersionText = view.findViewById(R.id.tvTargetAppData3Version);
    }

    /**
     * Gives the list a vertical LinearLayoutManager and an ImageVersionAdapter constructed with
     * null as its second argument; setHasFixedSize tells RecyclerView that adapter content changes
     * do not change the list's own size.
     */
    public final void initVersionList() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        imageVersionList.setLayoutManager(mLinearLayoutManager);
        imageVersionList.setHasFixedSize(true);
        ImageVersionAdapter mSubVersionAdapter = new ImageVersionAdapter(getContext(), null);
        imageVersionList.setAdapter(mSubVersionAdapter);
    }

    /**
     * A null device clears both fields and both text views; with a device, the name can still be
     * null, since BluetoothDevice.getName returns null when the name is unavailable.
     */
    public void setDevice(BluetoothDevice device) {
        if (device == null) {
            deviceName = null;
            deviceAddress = null;
        } else {
            deviceName = device.getName();
            deviceAddress = device.getAddress();
        }
        nameText.setText(deviceName);
        addressText.setText(deviceAddress);
    }
}
