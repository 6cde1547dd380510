/*
 * Hosts a tabbed settings screen whose tabs are chosen by a bit mask passed in the
 * "preferencesIndicator" extra. onCreate reads the mask, builds matching fragment and title lists
 * in a fixed order, and hands them to a pager adapter wired to the tab layout. When the activity
 * stops, the debug switch from ScannerConfig is copied into DfuGlobals.DEBUG. start is the entry
 * point that packs the mask into the intent.
 */
package com.realsil.sdk.dfu.support.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.realsil.sdk.dfu.DfuGlobals
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseActivity
import com.realsil.sdk.support.settings.DeveloperOptionsFragment
import com.realsil.sdk.support.settings.ScannerConfig
import kotlinx.android.synthetic.main.rtk_dfu_activity_settings.*

class SettingsActivity : BaseActivity() {
    // Bit mask of the tabs to show. It stays 0 when the extra is absent, which adds no tabs and
    // leaves the pager empty.
    private var tabFlags: Int = 0

    // Pairs titles and fragments by index, since onCreate adds one of each for every enabled bit.
    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
    inner class SettingsPagerAdapter(fm: FragmentManager,
                                     private val titles: List<String>,
                                     private val fragments: List<Fragment>)
        : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the prebuilt instance. FragmentPagerAdapter asks for it only when no fragment is
         * already attached for that position.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            // The modulo keeps the index in range even if titles were shorter than fragments. With
            // no tabs, getCount is 0 and no title is requested.
            return titles[position % titles.size]
        }
    }

    private lateinit var pagerAdapter: SettingsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rtk_dfu_activity_settings)

        val intent: Intent? = intent
        if (intent != null) {
            tabFlags = intent.getIntExtra("preferencesIndicator", 0)
        }

        mToolbar.setTitle(R.string.rtk_dfu_title_settings)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar.setNavigationOnClickListener { onBackPressed() }

        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        // Each bit of the indicator enables one settings tab
        if ((tabFlags and 1) == 1) {
            fragments.add(DfuSettingsFragment.newInstance())
            titles.add(this.getString(R.string.pref_title_dfu))

        }

        if ((tabFlags and 2) == 2) {
            fragments.add(DfuDevSettingsFragment.create())
            titles.add(this.getString(R.string.pref_title_dfu_dev))
        }
        if ((tabFlags and 4) == 4) {
            fragments.add(DfuGattSettingsFragment.create())
            titles.add(this.getString(R.string.pref_title_dfu_config_gatt))

        }
        if ((tabFlags and 0x10) == 0x10) {
            fragments.add(UsbGattSettingsFragment.newInstance())
            titles.add(this.getString(R.string.pref_title_dfu_usb_gatt))

        }
        // The developer options bit is whatever DfuSettings.DEVELOPER_OPTIONS holds, and it is
        // tested the same way as the literal bits.
        if ((tabFlags and DfuSettings.DEVELOPER_OPTIONS) == DfuSettings.DEVELOPER_OPTIONS) {
            fragments.add(DeveloperOptionsFragment.newInstance())
            titles.add(this.getString(R.string.rtk_title_settigns_developer_optoins))
        }

        pagerAdapter = SettingsPagerAdapter(supportFragmentManager, titles, fragments)
        mViewPager.adapter = pagerAdapter
        // Passing true makes the tabs rebuild whenever the adapter reports a data change.
        mTabLayout.setupWithViewPager(mViewPager, true)
    }

    // Copies the debug switch once the screen is no longer visible, so a change made on any tab,
    // developer options included, reaches DfuGlobals.DEBUG. ScannerConfig.getInstance() must
    // return non-null.
    override fun onStop() {
        super.onStop()
        val scannerConfig = ScannerConfig.getInstance()!!
        DfuGlobals.DEBUG = scannerConfig.isDebugEnabled()
    }

    companion object {
        /**
         * indicator becomes the tab mask that onCreate reads; for example, 3 opens the DFU and DFU
         * developer tabs.
         */
        fun start(context: Context, indicator: Int) {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra("preferencesIndicator", indicator)
            context.startActivity(intent)
        }
    }
}
