// Stand-in for the view accessors the dead kotlin-android-extensions plugin generated for the layout
// rtk_dfu_support_bin_general_info (image.GeneralInfoFragment imports them): plain findViewById on
// the fragment's view.
package kotlinx.android.synthetic.main.rtk_dfu_support_bin_general_info

import androidx.fragment.app.Fragment
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.view.SettingsItem

val Fragment.itemFileName: SettingsItem get() = requireView().findViewById(R.id.itemFileName)
val Fragment.itemFileType: SettingsItem get() = requireView().findViewById(R.id.itemFileType)
