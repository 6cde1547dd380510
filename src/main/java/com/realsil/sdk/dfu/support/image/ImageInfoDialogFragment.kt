/*
 * A bottom-sheet dialog that pages through details of a loaded bin file, with tabs above a view
 * pager. It keeps a BinInfo given to create or updateBinInfo. When its view is created, it builds
 * a general page plus one or two bank pages, each a child fragment holding the same BinInfo. The
 * toolbar's disconnect action clears the stored file, calls the registered OnFragmentListener and
 * closes the dialog.
 */
package com.realsil.sdk.dfu.support.image

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import biz.laenger.android.vpbs.BottomSheetUtils
import biz.laenger.android.vpbs.ViewPagerBottomSheetDialogFragment
import lib.core.util.log.debug.DebugLog
import com.realsil.sdk.dfu.model.BinInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.dfu.support.image.BankImageInfoFragment.Factory.EXTRA_BANK_NUM
import kotlinx.android.synthetic.main.rtk_dfu_support_dialog_image_info.*
import java.util.ArrayList

class ImageInfoDialogFragment : ViewPagerBottomSheetDialogFragment() {


    /**
     * Assigned in onCreateView, so it must not be touched before the view is inflated.
     */
    private lateinit var mToolbar: Toolbar

    private var pagerAdapter: ImageInfoPagerAdapter? = null
    private var binInfo: BinInfo? = null
    /**
     * Optional; when null, the disconnect action still clears the file and dismisses the dialog.
     */
    private var fragmentListener: OnFragmentListener? = null

    /**
     * Titles and fragments are meant as parallel lists, and the page count follows fragments. The
     * flag 1 is the androidx behaviour where only the current page is resumed.
     */
    inner class ImageInfoPagerAdapter(fm: FragmentManager, var titles: List<String>?, var fragments: List<Fragment>?) : FragmentPagerAdapter(fm, 1) {

        override
        fun getCount(): Int = fragments?.size ?: 0

        override
        fun getItem(position: Int): Fragment = fragments?.get(position)!!

        override
        fun getPageTitle(position: Int): CharSequence? {
            // The position wraps by the title count, so with two titles, position 2 gets the first
            // title.
            return titles?.get(position % (titles?.size ?: 0))
        }

    }

    fun setOnFragmentListener(fragmentListener: OnFragmentListener) {
        this.fragmentListener = fragmentListener
    }


    interface OnFragmentListener {
        fun onDisconnect()
    }


    /**
     * Only stores the file. Pages are built in onViewCreated, so a call made after the view exists
     * changes nothing on screen until the view is created again.
     */
    fun updateBinInfo(binInfo: BinInfo) {

        DebugLog.debug("binInfo=$binInfo")
        this.binInfo = binInfo
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.rtk_dfu_support_dialog_image_info, container, false)

        // Init Toolbar
        mToolbar = rootView.findViewById(R.id.toolbar_actionbar)
        mToolbar.setTitle(R.string.header_title_dfu_file_info)
        mToolbar.inflateMenu(R.menu.menu_file_info)


        // Both branches return false, so the click is never reported as handled.
        mToolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.action_disconnect -> {
                    // The file is cleared before the listener runs, so a later view of this dialog
                    // shows no pages.
                    binInfo = null
                    fragmentListener?.onDisconnect()
                    dismiss()
                    return@setOnMenuItemClickListener false
                }
                else -> false
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager is registered with the bottom-sheet helper before any pages are added to it.
        BottomSheetUtils.setupViewPager(mViewPager)
        showBinInfo(binInfo)
    }


    private fun showBinInfo(binInfo: BinInfo?) {
        // Without a file, the tabs and the pager are hidden and only the toolbar remains.
        if (binInfo == null) {
            mTabLayout.visibility = View.GONE
            mViewPager.visibility = View.GONE
            return
        }
        val fragments: ArrayList<Fragment> = ArrayList()
        val titles: ArrayList<String> = ArrayList()
        DebugLog.debug("binInfo=$binInfo")
        fragments.add(GeneralInfoFragment.create(null, binInfo))
        titles.add(getString(R.string.rtk_dfu_support_title_device_genral_info))

        // For example, a pack with bankType 0x0F gives two pages (general, active bank showing
        // bank 0). Any other pack gives three pages (general, Bank 0, Bank 1), and a single-image
        // file gives two pages.
        if (binInfo.isPack) {
            if (binInfo.bankType == 0x0F) {
                val bundle = Bundle()
                bundle.putInt(EXTRA_BANK_NUM, 0)

                fragments.add(BankImageInfoFragment.create(bundle, binInfo))
                titles.add(getString(R.string.rtk_dfu_support_title_active_bank))
            } else {
                val bundleBank0 = Bundle()
                bundleBank0.putInt(EXTRA_BANK_NUM, 0)
                fragments.add(BankImageInfoFragment.create(bundleBank0, binInfo))
                titles.add("Bank 0")

                val bundleBank1 = Bundle()
                bundleBank1.putInt(EXTRA_BANK_NUM, 1)
                fragments.add(BankImageInfoFragment.create(bundleBank1, binInfo))
                titles.add("Bank 1")
            }
        } else {
            val bundle = Bundle()
            bundle.putInt(EXTRA_BANK_NUM, 0)
            fragments.add(BankImageInfoFragment.create(bundle, binInfo))
            titles.add(getString(R.string.rtk_dfu_support_title_active_bank))
        }

        // childFragmentManager ties the page fragments to this dialog, and passing true lets the
        // tabs follow later adapter changes.
        pagerAdapter = ImageInfoPagerAdapter(childFragmentManager, titles, fragments)
        mViewPager.adapter = pagerAdapter
        mTabLayout.setupWithViewPager(mViewPager, true)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object Factory {
        @JvmStatic
        fun create(args: Bundle?, binInfo: BinInfo): ImageInfoDialogFragment {
            val mImageInfoDialogFragment = ImageInfoDialogFragment()
            if (args != null) {
                mImageInfoDialogFragment.arguments = args
            }
            mImageInfoDialogFragment.binInfo = binInfo

            return mImageInfoDialogFragment
        }
    }
}
