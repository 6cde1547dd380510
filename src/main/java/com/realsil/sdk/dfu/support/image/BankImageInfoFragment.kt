/*
 * Shows one bank of a bin file on a dialog page: a pack file fills a vertical list with the
 * sub-files of the bank named in the arguments, while any other file fills a table from its single
 * image. The BinInfo comes in through create before the fragment is attached, and the bank number
 * is read from the arguments in onCreate. Both are used in onViewCreated, after the list has been
 * set up.
 */
package com.realsil.sdk.dfu.support.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import lib.core.util.log.debug.DebugLog
import com.realsil.sdk.dfu.image.ImageTypeUtils
import com.realsil.sdk.dfu.image.pack.SubFileInfo
import com.realsil.sdk.dfu.image.wrapper.BinImageWrapper
import com.realsil.sdk.dfu.model.BinInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseFragment
import kotlinx.android.synthetic.main.rtk_dfu_support_bin_bank_image_info.*
import java.util.ArrayList

class BankImageInfoFragment : BaseFragment() {

    /**
     * Null until setupRecycler runs, and stays null if no context is attached then; showBinInfo
     * dereferences it for pack files.
     */
    private var adapter: SubFileInfoAdapter? = null

    private var binInfo: BinInfo? = null

    /**
     * Selects which bank's sub-files a pack file lists; it stays 0 when the arguments are missing
     * or lack EXTRA_BANK_NUM.
     */
    private var bankNum: Int = 0x00


    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(context)

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.setHasFixedSize(true)

        // The adapter starts with no items, so rows appear only after showBinInfo hands it the
        // sub-file list.
        adapter = context?.let { context -> SubFileInfoAdapter(context, null) }
        mRecyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bankNum = it.getInt(EXTRA_BANK_NUM, 0)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.rtk_dfu_support_bin_bank_image_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up first because showBinInfo writes into the adapter for pack files.
        setupRecycler()
        showBinInfo(binInfo)
    }


    private fun showBinInfo(binInfo: BinInfo?) {
        if (binInfo == null) {
            return
        }
        DebugLog.debug("binInfo=$binInfo")
        // Pack files hide the single-image table and fill the list. Other files show the table and
        // leave the list empty, or hide the table when there is no single image.
        if (binInfo.isPack) {
            tlSingleImage.visibility = View.GONE

            // Passes the list that subFiles returns for this bank, so bank 0 and bank 1 pages of
            // the same file show different rows.
            adapter!!.setItemEntities(binInfo.subFiles(bankNum) as ArrayList<SubFileInfo>)
        } else {
            val singleImage = binInfo.singleImage()
            if (singleImage != null) {
                tlSingleImage.visibility = View.VISIBLE

                DebugLog.debug(String.format("binId=0x%04X\n", singleImage.imageId()))

                val typeName = ImageTypeUtils.getImageTypeName(binInfo.icType, singleImage.imageId())
                tvImageType.text = typeName

                // The version text comes from a wrapper built from the raw version, the chip's
                // flash type and the image id, not from the raw version alone.
                val imageWrapperBuilder = BinImageWrapper.Builder()
                imageWrapperBuilder.setVersion(singleImage.version)
                imageWrapperBuilder.setFlashType(binInfo.chipType)
                imageWrapperBuilder.setImage(binInfo.icType, singleImage.imageId())
                val imageWrapper = imageWrapperBuilder.build()

                DebugLog.debug(imageWrapper.toString())
                tvImageVersion.text = imageWrapper.versionString()

                tvImageSize.text = getString(R.string.rtk_dfu_file_size, singleImage.size())
            } else {
                tlSingleImage.visibility = View.GONE
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object Factory {
        const val EXTRA_BANK_NUM = "bankNum"

        /**
         * A null args bundle leaves bankNum at 0. binInfo is kept in a plain field and not in the
         * arguments.
         */
        fun create(args: Bundle?, binInfo: BinInfo): BankImageInfoFragment {
            val mImageInfoFragment = BankImageInfoFragment()
            if (args != null) {
                mImageInfoFragment.arguments = args
            }
            mImageInfoFragment.binInfo = binInfo

            return mImageInfoFragment
        }
    }
}
