/*
 * Pager of three image pages. Each page is a new AppCompatImageView with 50dp bottom padding,
 * added to the container when created and removed when destroyed. The view itself serves as the
 * page key, so isViewFromObject is an identity check.
 */
package com.pelrovik.keepfit.module.ui.pager;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import com.pelrovik.keepfit.R;

public final class GuidePagerAdapter extends PagerAdapter {

    /**
     * All three entries are the same drawable, so the pages look alike; getCount follows this
     * array's length.
     */
    private static final int[] guideImages = {R.drawable.image_loading,
                                              R.drawable.image_loading,
                                              R.drawable.image_loading};

    @Override
    public int getCount() {
        return guideImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AppCompatImageView imageView = new AppCompatImageView(container.getContext());
        // Converts 50dp to pixels, for example 150 px at a density of 3.0.
        imageView.setPaddingRelative(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, container.getContext().getResources().getDisplayMetrics()));
        imageView.setImageResource(guideImages[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
