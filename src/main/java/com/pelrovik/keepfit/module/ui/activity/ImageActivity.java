/*
 * Full-screen gallery that swipes through a list of images and closes on a tap. startAroundBody
 * packs the list and the start index into the intent, and initLayout makes a ViewPager the whole
 * content. initData reads the list back, gives the pager one Glide-loaded ImageView per entry and
 * jumps to the index.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelrovik.keepfit.module.common.MyActivity;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：左右滑动浏览一组图片，从第 index 张开始，点击关闭
 */
public final class ImageActivity extends MyActivity {

    private static final String INTENT_KEY_IMAGES = "images";
    private static final String INTENT_KEY_INDEX = "index";

    private ViewPager viewPager;

    // Body of the start call, invoked by the aspect closure.
    static void startAroundBody(Context context, ArrayList urls, int index, JoinPoint joinPoint) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(INTENT_KEY_IMAGES, urls);
        intent.putExtra(INTENT_KEY_INDEX, index);
        // Starting an activity from a non-activity context needs NEW_TASK, because there is no
        // task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initLayout() {
        viewPager = new ViewPager(this);
        // A generated id lets the pager's state be saved and restored, which Android does only for
        // views that have ids.
        viewPager.setId(View.generateViewId());
        setContentView(viewPager);
        super.initLayout();
    }

    @Override
    protected void initData() {
        final List<?> images = (List<?>) getIntent().getSerializableExtra(INTENT_KEY_IMAGES);
        // Without the list the pager gets no adapter and the screen stays empty.
        if (images == null) {
            return;
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // An identity check is enough because instantiateItem returns the page view itself
                // as its key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageActivity.this);
                imageView.setOnClickListener(v -> finish());
                // Each entry goes to Glide unchanged, so it may be anything Glide can load, such
                // as a URL string.
                Glide.with(ImageActivity.this).load(images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The index defaults to 0; with three images, index 2 opens the third.
        viewPager.setCurrentItem(getIntent().getIntExtra(INTENT_KEY_INDEX, 0));
    }
}
