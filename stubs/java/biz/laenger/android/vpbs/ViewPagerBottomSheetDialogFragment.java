// Stand-in for ViewPagerBottomSheet (biz.laenger.android.vpbs, not served by any registry):
// ViewPagerBottomSheetDialogFragment, a dialog fragment shown as a Material bottom sheet; with
// BottomSheetUtils.setupViewPager the sheet scrolls with the list of the pager's current page.
package biz.laenger.android.vpbs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
