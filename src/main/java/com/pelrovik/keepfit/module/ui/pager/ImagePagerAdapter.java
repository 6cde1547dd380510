/*
 * Pager that shows one zoomable PhotoView per image URL, loaded with Glide. Each page view is
 * added on instantiate, removed on destroy and used as its own key. Tapping any page finishes the
 * host activity.
 */
package com.pelrovik.keepfit.module.ui.pager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelrovik.keepfit.module.aop.SingleClick;
import com.pelrovik.keepfit.module.http.glide.GlideApp;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

    private final Activity activity;
    /**
     * Kept as given; getCount reads its size on each call, so the list must not change without the
     * pager being told.
     */
    private final List<String> imageUrls;

    public ImagePagerAdapter(Activity activity, List<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Built with the activity as context, and this adapter is its click listener.
        PhotoView imageView = new PhotoView(activity);
        imageView.setOnClickListener(this);
        GlideApp.with(container.getContext())
                .load(imageUrls.get(position))
                .into(imageView);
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

    @SingleClick
    @Override
    public void onClick(View view) {
        // The isFinishing guard stops finish being called again while the activity is already
        // closing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
