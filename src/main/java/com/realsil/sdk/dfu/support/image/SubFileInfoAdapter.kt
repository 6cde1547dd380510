/*
 * A RecyclerView adapter that lists the sub-files of a pack file, one row each with a name, a size
 * and an id/version line. Items live in the base adapter's list, filled through setItemEntities.
 * Each bind loads the sub-file's image info and wraps it in a BinImageWrapper, which supplies the
 * name and version strings.
 */
package com.realsil.sdk.dfu.support.image

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.core.util.log.debug.DebugLog
import com.realsil.sdk.dfu.image.pack.SubFileInfo
import com.realsil.sdk.dfu.image.wrapper.BinImageWrapper
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter
import java.util.ArrayList

class SubFileInfoAdapter(context: Context, list: ArrayList<SubFileInfo>?) : BaseRecyclerViewAdapter<SubFileInfo, SubFileInfoAdapter.SubFileViewHolder>(context, list) {

    override fun onBindViewHolder(holder: SubFileViewHolder, position: Int) {
        val item = getItem(position)!!
        // File types up to 3 have their size multiplied by 4 before formatting. A size of 256
        // shows as 1024 for type 2 but as 256 for type 5. The view named for the version receives
        // this size text.
        if (item.fileType <= 3) {
            holder.getVersionView().text = String.format(context.getString(R.string.rtk_dfu_file_size), item.size * 4)
        } else {
            holder.getVersionView().text = String.format(context.getString(R.string.rtk_dfu_file_size), item.size)
        }

        // The name and id views are written only when image info loads for this sub-file.
        val genericImageWrapper = item.loadImageInfo(context, item.fileType)
        if (genericImageWrapper != null) {
            val builder = BinImageWrapper.Builder()
            builder.setVersion(genericImageWrapper.version)
            builder.setFlashType(item.flashType)
            builder.setFileInfo(item.fileType, item.fileAddress())
            val imageWrapper = builder.build()
            DebugLog.debug(imageWrapper.toString())
            // 0xFFFFFFFFL.toInt() is -1, so a raw id of -1 shows "--". Any other id shows as eight
            // hex digits followed by the version, e.g. 0x00001234 (version text).
            if (imageWrapper.rawId() == 0xFFFFFFFFL.toInt()) {
                holder.getSizeView().text = "--"
            } else {
                holder.getSizeView().text = String.format("0x%08X (" + imageWrapper.versionString() + ")", imageWrapper.rawId())
            }
            holder.getNameView().text = imageWrapper.nameString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubFileViewHolder {
        val view = layoutInflater.inflate(R.layout.rtk_dfu_itemview_sub_file_info, parent, false)
        return SubFileViewHolder(view)
    }

    override fun onViewRecycled(holder: SubFileViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Looks up the three text views once per row view, so that binding does not search the layout
     * again.
     */
    inner class SubFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tvFlashLayoutName)
        private val sizeView: TextView = itemView.findViewById(R.id.file_size)
        private val versionView: TextView = itemView.findViewById(R.id.file_version)


        fun getNameView(): TextView = nameView

        fun getVersionView(): TextView = versionView

        fun getSizeView(): TextView = sizeView

    }
}
