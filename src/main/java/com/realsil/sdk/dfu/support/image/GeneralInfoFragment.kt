/*
 * Shows file-level facts about a bin file, its file name and whether it is a pack or a single
 * image, as the first page of the image info dialog. The BinInfo is set through create before
 * attachment and rendered once the view exists. Without it the items keep their layout defaults.
 */
package com.realsil.sdk.dfu.support.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lib.core.util.log.debug.DebugLog
import com.realsil.sdk.dfu.model.BinInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseFragment
import kotlinx.android.synthetic.main.rtk_dfu_support_bin_general_info.*

/**
 * General Image Info
 */
class GeneralInfoFragment : BaseFragment() {
    private var binInfo: BinInfo? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        return inflater.inflate(R.layout.rtk_dfu_support_bin_general_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBinInfo(binInfo)
    }


    // Any exception while setting the titles is logged and swallowed, so the page stays open with
    // whatever titles were already set.
    private fun showBinInfo(binInfo: BinInfo?) {
        if (binInfo == null) {
            return
        }

        try {
            DebugLog.debug("binInfo=$binInfo")
            itemFileName.setTitle(binInfo.fileName)

            if (binInfo.isPack) {
                itemFileType.setTitle("PACK")
            } else {
                itemFileType.setTitle("SINGLE")
            }

        } catch (e: Exception) {
            DebugLog.error(e.toString())
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * The args bundle is attached only when non-null, and binInfo is stored in a field rather
         * than in the arguments.
         */
        fun create(args: Bundle?, binInfo: BinInfo): GeneralInfoFragment {
            val mDeviceInfoFragment = GeneralInfoFragment()
            if (args != null) {
                mDeviceInfoFragment.arguments = args
            }
            mDeviceInfoFragment.binInfo = binInfo

            return mDeviceInfoFragment
        }
    }
}
