/*
 * Shows the image versions held in an OtaDeviceInfo, either as a RecyclerView list driven by
 * ImageVersionAdapter or as fixed SettingsItem rows. newInstance stores the info in a field, and
 * onCreateView inflates the layout. onViewCreated runs setupRecyclerView before bindDeviceInfo,
 * and that order is required because the binding dereferences the adapter with !!. bindDeviceInfo
 * chooses the form from bankMode, bankNum and the image version list, and it hides the
 * llImageInfoOld block whenever the list is used.
 */
package com.realsil.sdk.dfu.support.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.realsil.sdk.dfu.BankUtils
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.dfu.utils.VersionUtils
import com.realsil.sdk.support.base.BaseFragment
import com.realsil.sdk.support.view.DividerItemDecoration
import com.realsil.sdk.support.view.SettingsItem

class ImageVersionFragment : BaseFragment() {

    private var imageAdapter: ImageVersionAdapter? = null
    /**
     * Set by newInstance, then passed to bindDeviceInfo from onViewCreated. The formatVersion
     * calls also read its icType directly.
     */
    private var otaDeviceInfo: OtaDeviceInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rtk_dfu_support_device_image_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindDeviceInfo(otaDeviceInfo)
    }

    /**
     * Creates the adapter with no entities. bindDeviceInfo fills or clears it afterward.
     */
    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        layoutManager.setItemPrefetchEnabled(true)
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).setHasFixedSize(true)
        // With nested scrolling disabled, the list does not pass its scroll events to a
        // nested-scrolling parent.
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).addItemDecoration(DividerItemDecoration(
                context, 1, 8))

        // The adapter exists only if a context is available here. bindDeviceInfo relies on that,
        // because it uses imageAdapter with !!.
        imageAdapter = context?.let { ImageVersionAdapter(it, null) }
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).adapter = imageAdapter
    }

    /**
     * A null info clears the list and hides the row block, so nothing is shown.
     */
    fun bindDeviceInfo(deviceInfo: OtaDeviceInfo?) {
        if (deviceInfo == null) {
            imageAdapter!!.setItemEntities(null)
            requireView().findViewById<LinearLayout>(R.id.llImageInfoOld).visibility = View.GONE
        } else {
            val imageVersionInfos = deviceInfo.imageVersionInfos
            // Any non-zero bankMode uses the list, whatever bankNum is. For example, bankMode 2
            // with bankNum 0 still shows the list.
            if (deviceInfo.bankMode != 0) {
                requireView().findViewById<LinearLayout>(R.id.llImageInfoOld).visibility = View.GONE

                imageAdapter!!.setDeviceInfo(deviceInfo)
                imageAdapter!!.setItemEntities(deviceInfo.getImageInfoList())
            } else {
                // With bankMode 0, the list is used only if bankNum is non-zero and the version
                // list has entries. For example, bankNum 1 with three entries shows the list,
                // while bankNum 0 falls through to the rows.
                if (deviceInfo.bankNum != 0 && imageVersionInfos != null && imageVersionInfos.size > 0) {
                    requireView().findViewById<LinearLayout>(R.id.llImageInfoOld).visibility = View.GONE

                    imageAdapter!!.setDeviceInfo(deviceInfo)
                    imageAdapter!!.setItemEntities(deviceInfo.getImageInfoList())
                } else {
                    // The list is emptied so that only the rows carry the data in this branch.
                    imageAdapter!!.setItemEntities(null)
                    requireView().findViewById<LinearLayout>(R.id.llImageInfoOld).setVerticalGravity(0)
                    // The four app data rows are shown only when icType is above 3 and are hidden
                    // otherwise.
                    if (deviceInfo.icType > 3) {
                        requireView().findViewById<SettingsItem>(R.id.itemAppData0Version).subTitle = deviceInfo.appDataVersion0.toString()
                        requireView().findViewById<SettingsItem>(R.id.itemAppData1Version).subTitle = deviceInfo.appDataVersion1.toString()
                        requireView().findViewById<SettingsItem>(R.id.itemAppData2Version).subTitle = deviceInfo.appDataVersion2.toString()
                        requireView().findViewById<SettingsItem>(R.id.itemAppData3Version).subTitle = deviceInfo.appDataVersion3.toString()

                        requireView().findViewById<RelativeLayout>(R.id.itemAppData0Version).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.itemAppData1Version).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.itemAppData2Version).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.itemAppData3Version).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.itemAppData0Version).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.itemAppData1Version).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.itemAppData2Version).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.itemAppData3Version).visibility = View.GONE
                    }

                    // icType comes from the otaDeviceInfo field, which must be non-null here,
                    // while the other values come from deviceInfo. From onViewCreated both are the
                    // same object.
                    requireView().findViewById<SettingsItem>(R.id.itemPatchVersion).subTitle =
                            VersionUtils.formatVersion(otaDeviceInfo!!.icType, 512, deviceInfo.bankNum, deviceInfo.patchVersion)
                    requireView().findViewById<SettingsItem>(R.id.itemAppVersion).subTitle =
                            VersionUtils.formatVersion(otaDeviceInfo!!.icType, 768, deviceInfo.bankNum, deviceInfo.appVersion)

                    requireView().findViewById<SettingsItem>(R.id.itemPatchExtendVersion).subTitle =
                            VersionUtils.formatVersion(otaDeviceInfo!!.icType, -1, deviceInfo.bankNum, deviceInfo.patchExtendVersion)

                    // The patch and app bank rows are shown only for dual bank, with their values
                    // formatted by BankUtils. Otherwise they are hidden.
                    if (deviceInfo.isDualBank) {
                        requireView().findViewById<RelativeLayout>(R.id.itemPatchBank).visibility = View.VISIBLE
                        requireView().findViewById<SettingsItem>(R.id.itemPatchBank).subTitle = BankUtils.formatPatchBank(deviceInfo.patchBank)
                        requireView().findViewById<RelativeLayout>(R.id.itemAppBank).visibility = View.VISIBLE
                        requireView().findViewById<SettingsItem>(R.id.itemAppBank).subTitle = BankUtils.formatAppBank(deviceInfo.appBank)
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.itemPatchBank).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.itemAppBank).visibility = View.GONE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A bundle replaces the arguments only when it is non-null. The info is kept in a field
         * rather than in the arguments.
         */
        fun newInstance(bundle: Bundle?, otaDeviceInfo: OtaDeviceInfo)
                = ImageVersionFragment().apply {
            if (bundle != null) {
                arguments = bundle
            }
            this.otaDeviceInfo = otaDeviceInfo
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    // Looks up views by id once and keeps them until the view is destroyed.
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val contentView = this.view ?: return null
            view = contentView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Called from onDestroyView, so views from a destroyed hierarchy are not returned after the
     * view is recreated.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
