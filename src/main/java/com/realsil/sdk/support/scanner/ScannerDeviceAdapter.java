/*
 * Feeds a RecyclerView with a sectioned list of Bluetooth scan results. An optional bonded section
 * (a header and the bonded results) comes before an available section (a header and its results,
 * or a single empty row when there are none). Results arrive through setDevices, which rebuilds
 * both lists, or through updateDevice, which adds or refreshes one result; both split results by
 * the bonded flag, drop equal duplicates and keep each list sorted with the highest RSSI first.
 * getItemCount, getItemViewType and getItem all work out positions from the two list sizes, so
 * they must agree on this layout. Tapping a device row passes its result to the
 * OnDeviceClickListener.
 */
package com.realsil.sdk.support.scanner;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.core.bluetooth.scanner.ScanResult2;
import com.realsil.sdk.support.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class ScannerDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnDeviceClickListener listener;
    /**
     * Results whose bonded flag is set; when this list is empty, the bonded header and section are
     * left out of the list entirely.
     */
    private List<ScanResult2> bondedDevices = new ArrayList<>();
    /**
     * Results whose bonded flag is clear; when this list is empty, the available header is
     * followed by one empty row.
     */
    private List<ScanResult2> availableDevices = new ArrayList<>();
    private final LayoutInflater inflater;

    public enum ITEM_TYPE {
        ITEM_TYPE_CATEGORY, ITEM_TYPE_DEVICE, ITEM_TYPE_EMPTY
    }

    public interface OnDeviceClickListener {
        void onDeviceClick(final ScanResult2 device);
    }

    public ScannerDeviceAdapter(Context context, OnDeviceClickListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType outside the three enum ordinals returns null; getItemViewType only ever
        // yields those three.
        RecyclerView.ViewHolder holder = null;

        if (viewType == ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal()) {
            holder = new CategoryViewHolder(inflater.inflate(R.layout.rtksdk_scanner_category, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal()) {
            holder = new DeviceViewHolder(inflater.inflate(R.layout.rtksdk_scanner_device, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal()) {
            holder = new EmptyViewHolder(inflater.inflate(R.layout.rtksdk_scanner_empty, parent, false));
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        // Each count includes its header row. Example: 2 bonded and 3 available results give 3 + 4
        // = 7 rows, while 0 bonded and 0 available give 2 rows: the header and the empty row.
        int bondedCount = bondedDevices == null ? 1 : bondedDevices.size() + 1;
        // header plus an empty row when there are no available devices
        int availableCount = (availableDevices == null || availableDevices.isEmpty()) ? 2 : availableDevices.size() + 1;
        // A bonded count of 1 means a header alone, so it is dropped together with its empty list.
        if (bondedCount == 1) {
			return availableCount;
        }
        return availableCount + bondedCount;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText, typeText, addressText;
        private ImageView rssiIcon, typeIcon;
        /**
         * Set in onBindViewHolder on every bind, so a recycled row reports the result it currently
         * shows.
         */
        private ScanResult2 selectedDevice;

        public DeviceViewHolder(View itemView) {
            super(itemView);

            typeIcon = itemView.findViewById(R.id.ivDeviceType);
            nameText = itemView.findViewById(R.id.textview_name);
            typeText = itemView.findViewById(R.id.textview_type);
            rssiIcon = itemView.findViewById(R.id.rssi);
            addressText = itemView.findViewById(R.id.textview_address);
            // Hidden once here; onBindViewHolder never shows it.
            typeText.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // A click that comes before the first bind finds no result and is ignored.
                    if (null != selectedDevice) {
                        if (listener != null) {
                            listener.onDeviceClick(selectedDevice);
                        }
                    }
                }
            });
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Maps an adapter position to a header string or a ScanResult2, using the same layout as
     * getItemViewType; onBindViewHolder never calls it for the empty row, which has no result.
     */
    public Object getItem(int position) {
        Object data;

        if (bondedDevices.isEmpty()) {
            if (position == 0) {
                data = context.getString(R.string.rtksdk_scanner_subtitle_available_devices);
            } else {
                data = availableDevices.get(position - 1);
            }
        } else {
            // distance is the position of the available header, counting the bonded header and
            // every bonded row. Example: 2 bonded results give distance 3, so positions 1–2 are
            // bonded results, 3 is the available header and position 5 maps to available index 5 -
            // 3 - 1 = 1.
            int distance = bondedDevices.size() + 1;
            if (position == 0) {
                data = context.getString(R.string.rtksdk_scanner_subtitle_bonded_devices);
            } else if (position < distance) {
                data = bondedDevices.get(position - 1);
            } else if (position == distance) {
                data = context.getString(R.string.rtksdk_scanner_subtitle_available_devices);
            } else {
                data = availableDevices.get(position - distance - 1);
            }
        }
        return data;
    }

    /**
     * A list that is null is replaced with a new empty one, so later add and isEmpty calls have a
     * list to use.
     */
    public void clearDevices() {
        if (bondedDevices != null) {
            bondedDevices.clear();
        } else {
            bondedDevices = new ArrayList<>();
        }

        if (availableDevices != null) {
            availableDevices.clear();
        } else {
            availableDevices = new ArrayList<>();
        }
    }

    /**
     * Replaces everything shown: both lists are emptied before the new results are split by their
     * bonded flag.
     */
    public void setDevices(List<ScanResult2> devices) {
        clearDevices();
        if (devices != null) {
            for (ScanResult2 device : devices) {
                if (device.bonded) {
                    // contains relies on ScanResult2 equality, so when the input has equal
                    // results, the first is kept and the later ones are dropped.
                    if (!bondedDevices.contains(device)) {
                        bondedDevices.add(device);
                    }
                } else {
                    if (!availableDevices.contains(device)) {
                        availableDevices.add(device);
                    }
                }
            }
            sortByRssi(bondedDevices);
            sortByRssi(availableDevices);
        }
        // Also runs for a null input, so setDevices(null) clears the view as well.
        notifyDataSetChanged();
    }

    @Override
	public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        // Both header rows take their text from getItem, which chooses the bonded or the available
        // title by position.
        if (rawHolder.getItemViewType() == ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal()) {
            if (position == 0) {
                ((CategoryViewHolder) rawHolder).titleView.setText((String)getItem(position));
            } else {
                ((CategoryViewHolder) rawHolder).titleView.setText((String)getItem(position));
            }
        } else if (rawHolder.getItemViewType() == ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal()) {
            int icon;
            DeviceViewHolder holder = (DeviceViewHolder) rawHolder;

            // At a device position getItem returns a ScanResult2, not a header string.
            ScanResult2 result = (ScanResult2) getItem(position);
            BluetoothDevice device = result.device;
            holder.selectedDevice = result;

            String name = device.getName();
            // An empty or null name falls back to the unknown-device string.
            if (!TextUtils.isEmpty(name)) {
                holder.nameText.setText(name);
            } else {
                holder.nameText.setText(R.string.unknown_device);
            }

            // The major device class chooses the icon; any class not listed, such as
            // UNCATEGORIZED, gets the unknown icon.
            switch (device.getBluetoothClass().getMajorDeviceClass()) {
                case BluetoothClass.Device.Major.AUDIO_VIDEO:
                    icon = R.mipmap.device_type_av;
                    break;

                case BluetoothClass.Device.Major.COMPUTER:
                    icon = R.mipmap.device_type_computer;
                    break;

                case BluetoothClass.Device.Major.HEALTH:
                    icon = R.mipmap.device_type_health;
                    break;

                case BluetoothClass.Device.Major.IMAGING:
                    icon = R.mipmap.device_type_imaging;
                    break;

                case BluetoothClass.Device.Major.NETWORKING:
                    icon = R.mipmap.device_type_network;
                    break;

                case BluetoothClass.Device.Major.PHONE:
                    icon = R.mipmap.device_type_phone;
                    break;

                case BluetoothClass.Device.Major.TOY:
                    icon = R.mipmap.device_type_toy;
                    break;

                case BluetoothClass.Device.Major.WEARABLE:
                    icon = R.mipmap.device_type_wear;
                    break;

                default:
                    icon = R.mipmap.device_type_unknown;
            }
            holder.typeIcon.setImageResource(icon);

            holder.addressText.setText(device.getAddress());
            // Bonded rows never show a signal icon, whatever RSSI they hold.
            if (result.bonded) {
                holder.rssiIcon.setVisibility(View.INVISIBLE);
            } else {
                int rssi = result.rssi;
                // An RSSI of -1000 hides the icon instead of drawing a level.
                if (rssi != -1000) {
                    // map the RSSI onto a 0..100 image level
					float percent = (rssi + 127.0F) * 100.0F / 147.0F;
                    // Examples: -127 gives 0, 20 gives 100, and -60 gives 67 * 100 / 147 = 45.58,
                    // which the int cast truncates to level 45.
                    holder.rssiIcon.setImageLevel((int)percent);
                    holder.rssiIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.rssiIcon.setVisibility(View.INVISIBLE);
                }
            }
        } else if (rawHolder.getItemViewType() == ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal()) {
            //do nothing
        }
    }

    /**
     * Adds a new result or refreshes the stored equal one; null is ignored. Every non-null call
     * resorts its section and calls notifyDataSetChanged.
     */
    public void updateDevice(ScanResult2 device) {
        if (device == null) return;

        if (device.bonded) {
            if (bondedDevices == null) {
                bondedDevices = new ArrayList<>();
            }
            // A new result is appended; when an equal one is already stored, that stored object is
            // updated in place and stays in the list.
            if (!bondedDevices.contains(device)) {
                bondedDevices.add(device);
                notifyDataSetChanged();
            } else {
                // indexOf uses the same equality as contains and locates the stored object whose
                // fields are overwritten.
                int index = bondedDevices.indexOf(device);
                if (index >= 0) {
                    ScanResult2 d = bondedDevices.get(index);
                    // Chooses between java.util.Objects, added in API 19, and ObjectsCompat for
                    // earlier releases.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Fields are copied only when the name or the scan record differ, so a
                        // result whose only change is its RSSI keeps its old rssi and its place in
                        // the order.
                        if (!Objects.equals(d.name, device.name)
                                || !Objects.equals(d.scanRecord, device.scanRecord)) {
                            d.name = device.name;
                            d.rssi = device.rssi;
                            d.device = device.device;
                            d.scanRecord = device.scanRecord;
                        }
                    } else {
                        if (!androidx.core.util.ObjectsCompat.equals((Object)d.name, (Object)device.name)
                                || !androidx.core.util.ObjectsCompat.equals(d.scanRecord, device.scanRecord)) {
                            d.name = device.name;
                            d.rssi = device.rssi;
                            d.device = device.device;
                            d.scanRecord = device.scanRecord;
                        }
                    }
                }
            }
            // Sorting and refreshing run after every non-null update, whether or not anything
            // changed.
            sortByRssi(bondedDevices);
            notifyDataSetChanged();
        } else {
            if (availableDevices == null) {
                availableDevices = new ArrayList<>();
            }
            if (!availableDevices.contains(device)) {
                availableDevices.add(device);
                notifyDataSetChanged();
            } else {
                int index = availableDevices.indexOf(device);
                if (index >= 0) {
                    ScanResult2 d = availableDevices.get(index);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (!Objects.equals(d.name, device.name)
                                || !Arrays.equals(d.scanRecord, device.scanRecord)) {
                            d.name = device.name;
                            d.rssi = device.rssi;
                            d.device = device.device;
                            d.scanRecord = device.scanRecord;
                        }
                    } else {
                        if (!androidx.core.util.ObjectsCompat.equals((Object)d.name, (Object)device.name)
                                || !androidx.core.util.ObjectsCompat.equals(d.scanRecord, device.scanRecord)) {
                            d.name = device.name;
                            d.rssi = device.rssi;
                            d.device = device.device;
                            d.scanRecord = device.scanRecord;
                        }
                    }
                }
            }

            sortByRssi(availableDevices);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a header: the bonded header when bonded results exist, otherwise
        // the available header.
        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal();
        }

        // The second header comes right after the last bonded row; for example, 2 bonded results
        // put it at position 3.
        if (!bondedDevices.isEmpty() && position == bondedDevices.size() + 1) {
            return ITEM_TYPE.ITEM_TYPE_CATEGORY.ordinal();
        }

        // The empty row is only ever the last position, and only when there are no available
        // results.
        if (position == getItemCount() - 1 && availableDevices.isEmpty()) {
            return ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal();
        }

        return ITEM_TYPE.ITEM_TYPE_DEVICE.ordinal();
    }

    /**
     * Sorts the given list in place, with the highest RSSI first.
     */
    private void sortByRssi(List<ScanResult2> devices) {
        if (devices == null || devices.size() < 1) return;
	    Collections.sort(devices, new Comparator<ScanResult2>() {
	        @Override
	        public int compare(final ScanResult2 object1, final ScanResult2 object2) {
	            // Returns object2 minus object1, so -40 sorts before -70 because -70 - (-40) = -30
	            // is negative.
	            return object2.getRssi() - object1.getRssi();
	        }
        });
    }
}
