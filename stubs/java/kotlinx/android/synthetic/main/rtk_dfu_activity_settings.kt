// Stand-in for the view accessors the dead kotlin-android-extensions plugin generated for the layout
// rtk_dfu_activity_settings (the DFU SettingsActivity imports them): plain findViewById on the
// activity.
package kotlinx.android.synthetic.main.rtk_dfu_activity_settings

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.realsil.sdk.dfu.support.R

val Activity.mToolbar: Toolbar get() = findViewById(R.id.mToolbar)
val Activity.mViewPager: ViewPager get() = findViewById(R.id.mViewPager)
val Activity.mTabLayout: TabLayout get() = findViewById(R.id.mTabLayout)
