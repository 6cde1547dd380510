/*
 * Lists the firmware image versions of an OTA device in a RecyclerView, one row per
 * ImageVersionInfo. For each row, onBindViewHolder builds a SocImageWrapper from the row's name,
 * suffix and id, plus the device info given through setDeviceInfo. It then shows the wrapper's
 * name and version.
 */
package com.realsil.sdk.dfu.support.device

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lib.core.util.log.debug.DebugLog
import com.realsil.sdk.dfu.image.wrapper.SocImageWrapper
import com.realsil.sdk.dfu.model.ImageVersionInfo
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter

class ImageVersionAdapter(
    context: Context,
    list: ArrayList<ImageVersionInfo>?
) : BaseRecyclerViewAdapter<ImageVersionInfo, ImageVersionAdapter.ViewHolder>(
    context,
    list
) {
    /**
     * Null until setDeviceInfo is called, and each wrapper is built with whatever value is current
     * at bind time, so rows bound before the call get null.
     */
    private var deviceInfo: OtaDeviceInfo? = null

    fun setDeviceInfo(deviceInfo: OtaDeviceInfo) {
        this.deviceInfo = deviceInfo
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            layoutInflater.inflate(
                R.layout.rtk_dfu_itemview_image_version,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Throws if the list holds null at this position.
        val entity = getItem(position)!!
        val builder: SocImageWrapper.Builder = SocImageWrapper.Builder()
            .setDeviceInfo(deviceInfo)
            .setName(entity.getName())
            .setSuffix(entity.suffix)
            .setId(entity.id)
        val wrapper = builder.build()
        DebugLog.d(wrapper.toString())

        holder.nameView.text = wrapper.getName()
        // A version of -1 shows "--". Any other value prints as at least eight hex digits followed
        // by the suffix in parentheses, so version 0x1A2B with suffix S shows "0x00001A2B (S)".
        if (wrapper.getVersion() == -1) {
            holder.versionView.text = "--"
        } else {
            holder.versionView.setText(
                String.format(
                    "0x%08X (" + wrapper.getSuffix() + ")",
                    wrapper.getVersion()
                )
            )
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView
        val versionView: TextView

        init {
            nameView = itemView.findViewById(R.id.tvFlashLayoutName)
            versionView = itemView.findViewById(R.id.tv_version)
        }
    }
}
