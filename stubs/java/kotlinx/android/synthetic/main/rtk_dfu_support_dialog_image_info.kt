// Stand-in for the view accessors the dead kotlin-android-extensions plugin generated for the layout
// rtk_dfu_support_dialog_image_info (ImageInfoDialogFragment imports them): plain findViewById on
// the fragment's view.
package kotlinx.android.synthetic.main.rtk_dfu_support_dialog_image_info

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.realsil.sdk.dfu.support.R

val Fragment.mViewPager: ViewPager get() = requireView().findViewById(R.id.mViewPager)
val Fragment.mTabLayout: TabLayout get() = requireView().findViewById(R.id.mTabLayout)
