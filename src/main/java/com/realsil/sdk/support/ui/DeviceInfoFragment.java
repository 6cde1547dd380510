/*
 * Builds a read-only HTML report with three tables (hardware, Bluetooth Low Energy capabilities
 * and screen metrics) and loads it into a WebView. onCreateView inflates the layout and assigns
 * webView before calling loadDeviceInfo, which depends on that field. Capabilities that are
 * present use the rtk_td_device_info_item format, and absent ones use
 * rtk_td_device_info_item_warn. A second plain-text summary of build and adapter details goes only
 * to DebugLog.
 */
package com.realsil.sdk.support.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.realsil.sdk.core.bluetooth.BluetoothLeSupport;
import com.realsil.sdk.support.R;
import com.realsil.sdk.support.base.BaseFragment;

import java.util.Arrays;
import java.util.Locale;

import lib.core.util.log.debug.DebugLog;

public class DeviceInfoFragment extends BaseFragment {

    /**
     * Used only for the "Bluetooth Low Energy supported" row; the other capability rows pass the
     * literal "YES" or "NO" directly.
     */
    private String toYesNo(boolean value) {
        return value ? "YES" : "NO";
    }

    /**
     * Assigned in onCreateView before loadDeviceInfo runs; loadDeviceInfo dereferences it without
     * a null check.
     */
    private WebView webView;

    public static DeviceInfoFragment newInstance() {
        DeviceInfoFragment fragment = new DeviceInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rtk_fragment_static_web, container, false);
        webView = rootView.findViewById(R.id.webview);
        loadDeviceInfo();
        return rootView;
    }

    private void loadDeviceInfo() {
        // This is null on a device without Bluetooth; each Bluetooth section below checks for that
        // and falls back to rows that read NO.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        DisplayMetrics dm = getResources().getDisplayMetrics();

        StringBuilder builder = new StringBuilder();
        builder.append("<body><table>");
        builder.append("<tr><th align='left'>Hardware</th></tr>");

        // Every row passes a label, an empty second argument and the value to the format resource.
        builder.append(getString(R.string.rtk_td_device_info_item, "Device name", "", Build.DEVICE));
        builder.append(getString(R.string.rtk_td_device_info_item, "Android Version", "",
                Build.VERSION.RELEASE));
        builder.append(getString(R.string.rtk_td_device_info_item, "Manufacture", "",
                Build.MANUFACTURER));
        builder.append(getString(R.string.rtk_td_device_info_item, "Model", "", Build.MODEL));
        builder.append(getString(R.string.rtk_td_device_info_item, "Build version", "",
                Build.DISPLAY));
        builder.append(getString(R.string.rtk_td_device_info_item, "Board", "", Build.BOARD));
        builder.append(getString(R.string.rtk_td_device_info_item, "Product", "", Build.PRODUCT));
        builder.append(getString(R.string.rtk_td_device_info_item, "Brand", "", Build.BRAND));
        builder.append(getString(R.string.rtk_td_device_info_item, "Bootloader", "",
                Build.BOOTLOADER));
        builder.append(getString(R.string.rtk_td_device_info_item, "Hardware", "", Build.HARDWARE));

        // Build.getSerial is only available from API 26 and needs READ_PHONE_STATE. Without the
        // permission the Serial row is left out and a debug line is logged instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // Any exception from getSerial is caught and logged, so the rest of the report is
                // still built.
                try {
                    builder.append(getString(R.string.rtk_td_device_info_item, "Serial", "",
                            Build.getSerial()));
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.error(e.toString());
                }
            } else {
                DebugLog.debug("READ_PHONE_STATE not permitted");
            }
        }
        // SUPPORTED_ABIS exists from API 21 and is printed as an array string such as "[arm64-v8a,
        // armeabi-v7a]". Older devices get the single Build.CPU_ABI value under the label
        // "cupABI".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.append(getString(R.string.rtk_td_device_info_item, "SUPPORTED_ABIS", "",
                    Arrays.toString(Build.SUPPORTED_ABIS)));
        } else {
            builder.append(getString(R.string.rtk_td_device_info_item, "cupABI", "",
                    Build.CPU_ABI));
        }

        builder.append("</table><br><br>");

        builder.append("<table>");
        builder.append("<tr><th align='left'>Bluetooth Low Energy</th></tr>");
        // Shows the result of BluetoothLeSupport.isSupported for the fragment's context as YES or
        // NO.
        builder.append(getString(R.string.rtk_td_device_info_item, "Bluetooth Low Energy supported",
                "", toYesNo(BluetoothLeSupport.isSupported(getContext()))));

        // These four checks run only when an adapter exists and the API level is 21 or higher.
        // Otherwise the else branch prints the same four labels as NO, so the table always has the
        // same rows.
        if (adapter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The scanner can be null, for example while Bluetooth is turned off, so a NO here can
            // depend on the adapter's current state.
            if (adapter.getBluetoothLeScanner() != null) {
                builder.append(getString(R.string.rtk_td_device_info_item,
                        "Lollipop scanner API supported", "", "YES"));
            } else {
                builder.append(getString(R.string.rtk_td_device_info_item_warn,
                        "Lollipop scanner API supported", "", "NO"));
            }
            if (adapter.isOffloadedFilteringSupported()) {
                builder.append(getString(R.string.rtk_td_device_info_item, "Offloaded Filtering supported"
                        , "", "YES"));
            } else {
                builder.append(getString(R.string.rtk_td_device_info_item_warn,
                        "Offloaded Filtering supported", "", "NO"));
            }
            if (adapter.isOffloadedScanBatchingSupported()) {
                builder.append(getString(R.string.rtk_td_device_info_item, "Offloaded Scan Batching supported"
                        , "", "YES"));
            } else {
                builder.append(getString(R.string.rtk_td_device_info_item_warn,
                        "Offloaded Scan Batching supported", "", "NO"));
            }
            if (adapter.isMultipleAdvertisementSupported()) {
                builder.append(getString(R.string.rtk_td_device_info_item,
                        "Multiple advertisement supported", "", "YES"));
            } else {
                builder.append(getString(R.string.rtk_td_device_info_item_warn,
                        "Multiple advertisement supported", "", "NO"));
            }

        } else {
            builder.append(getString(R.string.rtk_td_device_info_item_warn,
                    "Lollipop scanner API supported", "", "NO"));
            builder.append(getString(R.string.rtk_td_device_info_item_warn,
                    "Offloaded Filtering supported", "", "NO"));
            builder.append(getString(R.string.rtk_td_device_info_item_warn,
                    "Offloaded Scan Batching supported", "", "NO"));
            builder.append(getString(R.string.rtk_td_device_info_item_warn,
                    "Multiple advertisement supported", "", "NO"));
        }

        // These five checks need API 26 and an adapter and follow the same pattern: YES uses the
        // normal format, NO uses the warn format. The else branch keeps the row set identical by
        // printing all five as NO.
        if (adapter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (adapter.isLe2MPhySupported()) {
                builder.append(getString(R.string.rtk_td_device_info_item, "High speed(PHY 2M) supported",
                        "", "YES"));
            } else {
                builder.append(getString(R.string.rtk_td_device_info_item_warn,
                        "High speed(PHY 2M) supported", "", "NO"));
            }
            if (adapter.isLeCodedPhySupported()) {
                builder.append(getString(R.string.rtk_td_device_info_item, "Long range(PHY Codec) supported",
                        "", "YES"));
            } else {
                builder.append(getString(R.string.rtk_td_device_info_item_warn,
                        "Long range(PHY Codec) supported", "", "NO"));
            }
            if (adapter.isLePeriodicAdvertisingSupported()) {
                builder.append(getString(R.string.rtk_td_device_info_item,
                        "Periodic advertisement supported", "", "YES"));
            } else {
                builder.append(getString(R.string.rtk_td_device_info_item_warn,
                        "Periodic advertisement supported", "", "NO"));
            }
            if (adapter.isLeExtendedAdvertisingSupported()) {
                builder.append(getString(R.string.rtk_td_device_info_item,
                        "Extended advertisement supported", "", "YES"));
            } else {
                builder.append(getString(R.string.rtk_td_device_info_item_warn,
                        "Extended advertisement supported", "", "NO"));
            }

            // Only a zero length is reported as NO. Any nonzero maximum length shows as YES, and
            // the number itself is not displayed.
            if (adapter.getLeMaximumAdvertisingDataLength() != 0) {
                builder.append(getString(R.string.rtk_td_device_info_item,
                        "Maximum Advertising supported", "", "YES"));
            } else {
                builder.append(getString(R.string.rtk_td_device_info_item_warn,
                        "Maximum Advertising supported", "", "NO"));
            }
        } else {
            builder.append(getString(R.string.rtk_td_device_info_item_warn,
                    "High speed(PHY 2M) supported", "", "NO"));
            builder.append(getString(R.string.rtk_td_device_info_item_warn,
                    "Long range(PHY Codec) supported", "", "NO"));
            builder.append(getString(R.string.rtk_td_device_info_item_warn,
                    "Periodic advertisement supported", "", "NO"));
            builder.append(getString(R.string.rtk_td_device_info_item_warn,
                    "Extended advertisement supported", "", "NO"));
            builder.append(getString(R.string.rtk_td_device_info_item_warn,
                    "Maximum Advertising supported", "", "NO"));
        }
        builder.append("</table><br><br>");

        // These are raw pixel sizes taken from the current display metrics, so they can change
        // with orientation.
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        builder.append("<table>");
        builder.append("<tr><th align='left'>Screen</th></tr>");
        // Locale.US keeps the digits and separator fixed regardless of the device language.
        builder.append(getString(R.string.rtk_td_device_info_item, "Dimensions(px)", "",
                String.format(Locale.US, "%d x %d", screenWidth, screenHeight)));
        // Dividing pixels by density and truncating to int gives dp. For example, 1080 x 2340 at
        // density 2.75 gives 392 x 850 (392.7 and 850.9 truncated).
        builder.append(getString(R.string.rtk_td_device_info_item, "Dimensions(dp)", "",
                String.format(Locale.US, "%d x %d", (int) (screenWidth / dm.density),
                        (int) (screenHeight / dm.density))));
        builder.append(getString(R.string.rtk_td_device_info_item, "Density", "",
                String.valueOf(dm.density)));
        builder.append(getString(R.string.rtk_td_device_info_item, "DensityDpi", "",
                String.valueOf(dm.densityDpi)));

        builder.append("</table></body>");

        // The whole page is passed as a single string with the text/html type and utf-8 encoding.
        webView.loadData(builder.toString(), "text/html", "utf-8");

        // This summary is logged only and never shown on the page; without an adapter, the name
        // and address fields read "null".
        String s = "";
        s += "\n Local Bluetooth Name: " + (adapter != null ? adapter.getName() : null);
        s += "\n Local Bluetooth Addr: " + (adapter != null ? adapter.getAddress() : null);
        s += "\n TAGS: " + Build.TAGS;
        s += "\n VERSION_CODES.BASE: " + "1";
        s += "\n SDK_INT: " + Build.VERSION.SDK_INT;
        s += "\n FINGERPRINT: " + Build.FINGERPRINT;
        s += "\n ID: " + Build.ID;
        s += "\n USER: " + Build.USER;
        DebugLog.debug(s);
    }
}
