/*
 * Shows the image versions held by an OTA device in a vertical RecyclerView backed by
 * ImageVersionAdapter. onViewCreated first builds the list and its adapter in setupRecyclerView,
 * then binds the device info that newInstance stored. bindDeviceInfo can be called again later to
 * replace or clear the rows.
 */
package com.realsil.sdk.dfu.support.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseFragment
import com.realsil.sdk.support.view.DividerItemDecoration

class InactiveImageInfoFragment : BaseFragment() {

    /**
     * Set only by newInstance and not stored in the arguments Bundle.
     */
    private var deviceInfo: OtaDeviceInfo? = null
    private var adapter: ImageVersionAdapter? = null

    fun setupRecyclerView() {
        val manager = LinearLayoutManager(context)
        // 1 is LinearLayoutManager.VERTICAL.
        manager.setOrientation(1)
        manager.setItemPrefetchEnabled(true)
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView)
            .setLayoutManager(manager)
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView)
            .setHasFixedSize(true)
        // With nested scrolling off, the list does not take part in a parent's nested scrolling.
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView)
            .setNestedScrollingEnabled(false)
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).addItemDecoration(
            DividerItemDecoration(
                context,
                1, 8
            )
        )

        // The adapter stays null only if the fragment has no context, and bindDeviceInfo then
        // throws on its !! access.
        adapter = if (context != null) {
            ImageVersionAdapter(
                context!!, null
            )
        } else {
            null
        }
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView)
            .setAdapter(adapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.rtk_dfu_support_device_inactive_image_info,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Must follow setupRecyclerView, which creates the adapter that bindDeviceInfo
        // dereferences.
        bindDeviceInfo(deviceInfo)
    }

    /**
     * Null empties the list; otherwise the device info goes to the adapter before the items, so
     * rows bound for the new items see the new device.
     */
    fun bindDeviceInfo(deviceInfo: OtaDeviceInfo?) {
        if (deviceInfo == null) {
            adapter!!.setItemEntities(null)
        } else {
            adapter!!.setDeviceInfo(deviceInfo)
            adapter!!.setItemEntities(deviceInfo.imageVersions)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            bundle: Bundle?,
            otaDeviceInfo: OtaDeviceInfo
        ): InactiveImageInfoFragment {
            val fragment = InactiveImageInfoFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            fragment.deviceInfo = otaDeviceInfo
            return fragment
        }
    }
}
