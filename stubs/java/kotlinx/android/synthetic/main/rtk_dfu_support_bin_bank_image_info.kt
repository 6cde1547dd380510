// Stand-in for the view accessors the dead kotlin-android-extensions plugin generated for the layout
// rtk_dfu_support_bin_bank_image_info (BankImageInfoFragment imports them): plain findViewById on
// the fragment's view.
package kotlinx.android.synthetic.main.rtk_dfu_support_bin_bank_image_info

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.realsil.sdk.dfu.support.R

val Fragment.mRecyclerView: RecyclerView get() = requireView().findViewById(R.id.mRecyclerView)
val Fragment.tlSingleImage: View get() = requireView().findViewById(R.id.tlSingleImage)
val Fragment.tvImageType: TextView get() = requireView().findViewById(R.id.tvImageType)
val Fragment.tvImageVersion: TextView get() = requireView().findViewById(R.id.tvImageVersion)
val Fragment.tvImageSize: TextView get() = requireView().findViewById(R.id.tvImageSize)
