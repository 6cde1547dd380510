/*
 * Shows a bottom-sheet dialog with a toolbar naming one Bluetooth device and a tabbed pager of
 * detail pages built from its OtaDeviceInfo. newInstance stores the device name, address and info
 * in fields before any view exists. onCreateView then inflates the layout and toolbar, and
 * onViewCreated hooks the pager into the bottom sheet and calls bindTabs to fill it. The toolbar's
 * disconnect action goes to an OnFragmentListener set by the caller, and then the dialog closes
 * itself.
 */
package com.realsil.sdk.dfu.support.device

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.support.R
import biz.laenger.android.vpbs.BottomSheetUtils
import biz.laenger.android.vpbs.ViewPagerBottomSheetDialogFragment

class DeviceInfoDialog : ViewPagerBottomSheetDialogFragment() {
    /**
     * Set only through setDeviceInfo and read in onViewCreated, so it must be set before the view
     * is created, as newInstance does.
     */
    private var otaDeviceInfo: OtaDeviceInfo? = null

    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * Assigned in onCreateView. bindTabs writes its title, so calling bindTabs before that throws
     * an uninitialized-property error.
     */
    private lateinit var toolbar: Toolbar

    private var fragmentListener: OnFragmentListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.rtk_dfu_support_dialog_device_info, container, false)
        toolbar = view.findViewById(R.id.toolbar_actionbar)
        toolbar.setTitle(R.string.rtk_dfu_title_device_info)
        toolbar.inflateMenu(R.menu.menu_device_info)

        // Only the disconnect item is acted on: the listener, if one is set, is told first and
        // then the dialog dismisses itself. Returning false for every item leaves the click
        // unmarked as consumed.
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_disconnect) {
                fragmentListener?.onDisconnect()
                dismiss()
            }
            false
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager is registered with the bottom-sheet helper here, before bindTabs gives it an
        // adapter.
        BottomSheetUtils.setupViewPager(requireView().findViewById<ViewPager>(R.id.mViewPager))
        bindTabs(otaDeviceInfo)
    }

    fun setOnFragmentListener(fragmentListener: OnFragmentListener) {
        this.fragmentListener = fragmentListener
    }

    private var deviceName: String? = null
    private var deviceAddress: String? = null
    /**
     * Keeps the name and address as plain strings, which bindTabs later puts in the toolbar title
     * and subtitle.
     */
    fun setDeviceInfo(device: BluetoothDevice, otaDeviceInfo: OtaDeviceInfo) {
        this.deviceName = device.name
        this.deviceAddress = device.address
        this.otaDeviceInfo = otaDeviceInfo
    }

    /**
     * Needs both the created view and the toolbar. A null info hides the tabs and the pager and
     * leaves only the toolbar with the name and address.
     */
    fun bindTabs(deviceInfo: OtaDeviceInfo?) {
        toolbar.title = deviceName
        toolbar.subtitle = deviceAddress

        val fragments: MutableList<Fragment> = ArrayList()
        val titles: MutableList<String> = ArrayList()

        if (deviceInfo != null) {
            fragments.add(GeneralInfoFragment.newInstance(null, deviceInfo))
            titles.add(getString(R.string.rtk_dfu_support_title_device_genral_info))

            // Dual bank gives three pages: general, active image and inactive image. The titles
            // are appended in the same order, so a tab's index matches its page.
            if (deviceInfo.isDualBank) {
                fragments.add(ImageVersionFragment.newInstance(null, deviceInfo))
                fragments.add(InactiveImageInfoFragment.newInstance(null, deviceInfo))

                // The bank numbers in the titles follow activeBank: 1 gives active "(1)" and
                // inactive "(0)", and 0 gives the reverse. Any other value adds no bank titles.
                if (deviceInfo.activeBank == 1) {
                    titles.add(getString(R.string.rtk_dfu_support_title_active_bank) + "(1)")
                    titles.add(getString(R.string.rtk_dfu_support_title_inactive_bank) + "(0)")
                } else if (deviceInfo.activeBank == 0) {
                    titles.add(getString(R.string.rtk_dfu_support_title_active_bank) + "(0)")
                    titles.add(getString(R.string.rtk_dfu_support_title_inactive_bank) + "(1)")
                }
            } else {
                fragments.add(ImageVersionFragment.newInstance(null, deviceInfo))
                titles.add(getString(R.string.rtk_dfu_support_title_active_bank))
            }

            // The child fragment manager is used because the pages live inside this dialog
            // fragment.
            pagerAdapter = TabPagerAdapter(childFragmentManager, titles, fragments)
            requireView().findViewById<ViewPager>(R.id.mViewPager).adapter = pagerAdapter
            // With autoRefresh set to true, the tabs are rebuilt whenever the adapter reports a
            // data change.
            requireView().findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.mViewPager), true)
        } else {
            requireView().findViewById<TabLayout>(R.id.mTabLayout).visibility = View.GONE
            requireView().findViewById<ViewPager>(R.id.mViewPager).visibility = View.GONE
        }
    }

    interface OnFragmentListener {
        fun onDisconnect()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed. The other
     * pages go no further than started.
     */
    inner class TabPagerAdapter(fm: FragmentManager, private val titles: List<String>?, fragments: List<Fragment>?) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragments: List<Fragment>?
        override fun getCount(): Int {
            // A null list reports zero pages, so getItem is never asked for a position.
            return fragments?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            return fragments!![position]!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            if (titles == null) {
                return null
            }
            // The modulo wraps when there are fewer titles than pages. For example, with one title
            // and three pages, position 2 gives titles[0].
            return titles[position % titles.size]
        }

        init {
            this.fragments = fragments
        }
    }

    /**
     * A bundle replaces the arguments only when it is non-null. The device data goes through
     * setDeviceInfo instead of the arguments.
     */
    companion object {
        @kotlin.jvm.JvmStatic
        fun newInstance(bundle: Bundle?,
                        device: BluetoothDevice, otaDeviceInfo: OtaDeviceInfo
        )
                = DeviceInfoDialog().apply {
            if (bundle != null) {
                arguments = bundle
            }
            this.setDeviceInfo(device, otaDeviceInfo)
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
     * Called from onDestroyView, so views found in a destroyed hierarchy are not handed out after
     * the view is recreated.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
