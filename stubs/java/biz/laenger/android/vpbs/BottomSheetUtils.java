// Stand-in for ViewPagerBottomSheet (biz.laenger.android.vpbs, not served by any registry):
// BottomSheetUtils.setupViewPager. A Material bottom sheet follows the first nested-scrolling
// view it finds when it lays out; this leaves nested scrolling on only in the pager's current page
// and lays the sheet out again after each page change, so the sheet follows that page's list.
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetUtils {

    private BottomSheetUtils() {
    }

    public static void setupViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    followCurrentPage(viewPager);
                }
            }
        });
        viewPager.post(() -> followCurrentPage(viewPager));
    }

    private static void followCurrentPage(ViewPager viewPager) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            // At rest, the current page is the one the pager has scrolled to.
            setNestedScrolling(page, page.getLeft() == viewPager.getScrollX());
        }
        View sheet = findBottomSheet(viewPager);
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    private static void setNestedScrolling(View view, boolean enabled) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setNestedScrolling(group.getChildAt(i), enabled);
            }
        }
        if (view instanceof NestedScrollingChild) {
            ViewCompat.setNestedScrollingEnabled(view, enabled);
        }
    }

    private static View findBottomSheet(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View candidate = (View) parent;
            ViewGroup.LayoutParams params = candidate.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                return candidate;
            }
            parent = candidate.getParent();
        }
        return null;
    }
}
