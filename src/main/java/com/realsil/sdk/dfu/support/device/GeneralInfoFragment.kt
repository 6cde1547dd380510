/*
 * Displays the general properties of a connected OTA device as subtitles on the rows of a
 * settings-style layout: protocol version, update mechanism, vendor and product IDs, battery
 * levels, MAC address, AES and buffer-check settings, bank layout and RWS state. newInstance
 * stores an OtaDeviceInfo in a field, and onViewCreated passes that field to bindDeviceInfo.
 * bindDeviceInfo can be called again later with new info to refresh the screen, or with null to
 * clear it. For each property it either writes a subtitle or shows or hides an optional row, so a
 * later call overwrites what an earlier one set.
 */
package com.realsil.sdk.dfu.support.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.realsil.sdk.core.bluetooth.BluetoothLeSupport
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.support.DfuTextMapper
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.dfu.utils.VersionUtils
import com.realsil.sdk.support.base.BaseFragment
import com.realsil.sdk.support.view.SettingsItem

class GeneralInfoFragment : BaseFragment() {

    /**
     * Set only by newInstance and not kept in the arguments Bundle, so a fragment created any
     * other way binds null in onViewCreated.
     */
    private var deviceInfo: OtaDeviceInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container, because the fragment machinery adds the
        // returned view itself.
        return inflater.inflate(R.layout.rtk_dfu_support_device_general_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because bindDeviceInfo finds every row through
        // requireView(), which throws until onCreateView has returned a view.
        bindDeviceInfo(deviceInfo)
    }

    /**
     * Call this only while the view exists, between onViewCreated and onDestroyView, since each
     * lookup goes through requireView(). Non-null info fills each row according to its flags,
     * while null clears the main subtitles and hides the battery, buffer-check size and RWS rows.
     */
    fun bindDeviceInfo(deviceInfo: OtaDeviceInfo?) {
        if (deviceInfo != null) {
            // Protocol Version
            requireView().findViewById<SettingsItem>(R.id.itemIpv).setSubTitle(deviceInfo.ipv)
            // Update Mechanism
            val updateMechanismResId = DfuTextMapper.getUpdateMechanismResId(
                deviceInfo.updateMechanism
            )
            // DfuTextMapper turns the mechanism code into a string resource id, and the subtitle
            // is set from that id.
            requireView().findViewById<SettingsItem>(R.id.itemUpdateMechanism)
                .setSubTitle(updateMechanismResId)
            // Vendor Info
            if (deviceInfo.hasVendorInfo()) {
                // Each ID prints as at least four upper-case hex digits, so vendor 0x5D and
                // product 1 show as "0x005D/0x0001".
                requireView().findViewById<SettingsItem>(R.id.itemVendorInfo)
                    .setSubTitle(
                        String.format(
                            "0x%04X/0x%04X",
                            deviceInfo.vendorId, deviceInfo.productId
                        )
                    )
                // The same row id is looked up as SettingsItem to set its text and as
                // RelativeLayout to set its visibility, so the row reappears after an earlier call
                // hid it.
                requireView().findViewById<RelativeLayout>(R.id.itemVendorInfo)
                    .setVisibility(View.VISIBLE)
            } else {
                requireView().findViewById<RelativeLayout>(R.id.itemVendorInfo)
                    .setVisibility(View.GONE)
            }

            // Device Battery
            if (deviceInfo.hasBattery()) {
                // The battery block appears only when the device reports a battery, and
                // VersionUtils derives both the level text and the drawable level from
                // batteryLevel.
                requireView().findViewById<LinearLayout>(R.id.llBattery)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.tvBatteryLevel)
                    .setText(VersionUtils.formatBatteryLevel(deviceInfo.batteryLevel))
                requireView().findViewById<ImageView>(R.id.ivBatteryLevel).setImageLevel(
                    VersionUtils.getBatteryImageLevel(deviceInfo.batteryLevel)
                )

                // TWS Battery
                if (deviceInfo.isRwsEnabled) {
                    // With RWS enabled, the second bud's level, icon and divider appear beside the
                    // first; otherwise all three are hidden and a single battery shows.
                    requireView().findViewById<TextView>(R.id.tvSecBatteryLevel)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.tvSecBatteryLevel).setText(
                        VersionUtils.formatBatteryLevel(deviceInfo.secondBatteryLevel)
                    )
                    requireView().findViewById<ImageView>(R.id.ivSecBatteryLevel)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<ImageView>(R.id.ivSecBatteryLevel).setImageLevel(
                        VersionUtils.getBatteryImageLevel(deviceInfo.secondBatteryLevel)
                    )
                    requireView().findViewById<View>(R.id.dividerBattery)
                        .setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<TextView>(R.id.tvSecBatteryLevel)
                        .setVisibility(View.GONE)
                    requireView().findViewById<ImageView>(R.id.ivSecBatteryLevel)
                        .setVisibility(View.GONE)
                    requireView().findViewById<View>(R.id.dividerBattery).setVisibility(View.GONE)
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.llBattery)
                    .setVisibility(View.GONE)
            }

            // Device Mac Address
            requireView().findViewById<SettingsItem>(R.id.itemDeviceMac)
                .setSubTitle(
                    BluetoothLeSupport.formatAddress(
                        deviceInfo.macAddress
                    )
                )
            // AES Mode
            requireView().findViewById<SettingsItem>(R.id.itemAesMode)
                .setSubTitle(if (deviceInfo.isAesModeEnabled) R.string.rtk_dfu_text_on else R.string.rtk_dfu_text_off)
            // Buffer Check
            if (deviceInfo.isBufferCheckEnabled) {
                // The size row is visible only while buffer check is on, and its subtitle is the
                // plain decimal bufferCheckSize, so 256 shows "256".
                requireView().findViewById<SettingsItem>(R.id.itemBufferCheck)
                    .setSubTitle(R.string.rtk_dfu_text_on)
                requireView().findViewById<RelativeLayout>(R.id.itemBufferCheckSize)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<SettingsItem>(R.id.itemBufferCheckSize).setSubTitle(
                    deviceInfo.bufferCheckSize.toString() + ""
                )
            } else {
                requireView().findViewById<SettingsItem>(R.id.itemBufferCheck)
                    .setSubTitle(R.string.rtk_dfu_text_off)
                requireView().findViewById<RelativeLayout>(R.id.itemBufferCheckSize)
                    .setVisibility(View.GONE)
            }

            // Active Bank
            if (deviceInfo.isDualBankEnabled) {
                // With dual bank on, only active bank values 1 and 0 write a subtitle; any other
                // value leaves the row's text as it was.
                if (deviceInfo.activeBank == 1) {
                    requireView().findViewById<SettingsItem>(R.id.itemDualBank)
                        .setSubTitle("ActiveBank 1")
                } else if (deviceInfo.activeBank == 0) {
                    requireView().findViewById<SettingsItem>(R.id.itemDualBank)
                        .setSubTitle("ActiveBank 0")
                }
            } else {
                requireView().findViewById<SettingsItem>(R.id.itemDualBank).setSubTitle("Disabled")
            }

            // RWS information
            requireView().findViewById<RelativeLayout>(R.id.itemRws).setVisibility(View.VISIBLE)
            // Both RWS rows are made visible first because the null branch hides them, and a later
            // non-null bind must bring them back.
            requireView().findViewById<RelativeLayout>(R.id.itemRwsMode).setVisibility(View.VISIBLE)
            // With RWS enabled, the mode reads "Engaged" whatever rwsMode holds, and the bud role
            // row is shown; budRole 1 gives "Primary" and every other value gives "Secondary".
            if (deviceInfo.isRwsEnabled) {
                requireView().findViewById<SettingsItem>(R.id.itemRws).setSubTitle("Enabled")
                requireView().findViewById<SettingsItem>(R.id.itemRwsMode)
                    .setSubTitle("Engaged")
                requireView().findViewById<RelativeLayout>(R.id.itemBudRole)
                    .setVisibility(View.VISIBLE)
                if (deviceInfo.budRole == 1) {
                    requireView().findViewById<SettingsItem>(R.id.itemBudRole)
                        .setSubTitle("Primary")
                } else {
                    requireView().findViewById<SettingsItem>(R.id.itemBudRole)
                        .setSubTitle("Secondary")
                }
            } else {
                requireView().findViewById<SettingsItem>(R.id.itemRws).setSubTitle("Disabled")
                // With RWS disabled, rwsMode 1 shows "Engaged-Idle" together with the bud role,
                // and any other mode shows "Single" and hides the bud role row.
                if (deviceInfo.rwsMode == 1) {
                    requireView().findViewById<SettingsItem>(R.id.itemRwsMode)
                        .setSubTitle("Engaged-Idle")
                    requireView().findViewById<SettingsItem>(R.id.itemBudRole).setVisibility(
                        View.VISIBLE
                    )
                    if (deviceInfo.budRole == 1) {
                        requireView().findViewById<SettingsItem>(R.id.itemBudRole)
                            .setSubTitle("Primary")
                    } else {
                        requireView().findViewById<SettingsItem>(R.id.itemBudRole)
                            .setSubTitle("Secondary")
                    }
                } else {
                    requireView().findViewById<SettingsItem>(R.id.itemRwsMode).setSubTitle("Single")
                    requireView().findViewById<RelativeLayout>(R.id.itemBudRole).setVisibility(View.GONE)
                }
            }
        } else {
            requireView().findViewById<SettingsItem>(R.id.itemIpv).setSubTitle(null)
            requireView().findViewById<SettingsItem>(R.id.itemUpdateMechanism).setSubTitle(null)
            requireView().findViewById<LinearLayout>(R.id.llBattery).setVisibility(View.GONE)
            requireView().findViewById<SettingsItem>(R.id.itemDeviceMac).setSubTitle(null)
            requireView().findViewById<SettingsItem>(R.id.itemBufferCheck).setSubTitle(null)
            requireView().findViewById<RelativeLayout>(R.id.itemBufferCheckSize).setVisibility(View.GONE)
            requireView().findViewById<SettingsItem>(R.id.itemAesMode).setSubTitle(null)
            requireView().findViewById<RelativeLayout>(R.id.itemRws).setVisibility(View.GONE)
            requireView().findViewById<RelativeLayout>(R.id.itemRwsMode).setVisibility(View.GONE)
            requireView().findViewById<RelativeLayout>(R.id.itemBudRole).setVisibility(View.GONE)
        }
    }

    /**
     * Only delegates to the superclass; after this, requireView() throws, so bindDeviceInfo must
     * not be called.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * A null bundle leaves the arguments unset, and the device info is kept for the first bind
         * in onViewCreated.
         */
        fun newInstance(
            bundle: Bundle?,
            otaDeviceInfo: OtaDeviceInfo
        ): GeneralInfoFragment {
            val fragment = GeneralInfoFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            // Assigned before the fragment is attached, so onViewCreated sees it on the first
            // bind.
            fragment.deviceInfo = otaDeviceInfo
            return fragment
        }
    }
}
