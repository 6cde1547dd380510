package com.pelrovik.keepfit.module.helper.p;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.d_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.resource.bitmap.w;
import com.bumptech.glide.request.e;
import com.bumptech.glide.request.h.b_2;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class PictureGlideLoader implements com.luck.picture.lib.h0.a_2 {

    private PictureGlideLoader() {
    }

    /**
     * Each call builds its own options; the two fixed ids after a(url) are the same pair
     * GlideConfig sets as its defaults.
     */
    public void loadResized(Context context, String url, ImageView imageView, int resId, int mImageHeight, int radius) {
        e options = e.b(new w(radius)).a(resId, mImageHeight);
        c_2.d(context)
                .a(url)
                .b(2131231132)
                .a(2131231131)
                .a(options)
                .a(imageView);
    }

    @Override
    public void b(Context context, String url, ImageView imageView) {
        // The result goes to a custom target that wraps the bitmap before display, not straight
        // into the view. With a(0.5f) after a(180, 180), a 180x180 request is decoded at about
        // 90x90.
        c_2.d(context)
                .b()
                .a(url)
                .a(180, 180)//指定加载的图片大小,减少内存
                .b()
                .a(0.5f)
                .a(new e().b(2131231253))
                .a(new b_2(imageView) {
                    @Override
                    protected void a(Bitmap resource) {
                        // The view always gets the drawable built from the bitmap with value 8.0F,
                        // never the raw bitmap.
                        androidx.core.graphics.drawable.c_2 circularBitmapDrawable = d_2.a(context.getResources(), resource);
                        circularBitmapDrawable.a(8.0F);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        // New option objects on every call; d() repeats the same a(true) setup.
        com.bumptech.glide.request.i.a_2 cacheStrategy = new com.bumptech.glide.request.i.a_2.a_3()
                .a(true).a();

        c_2.d(context)
                .a(url)
                .a(com.bumptech.glide.load.k.e.c_2.b(cacheStrategy))
                .a(imageView);
    }

    @Override
    public void d(Context context, String url, ImageView imageView) {
        com.bumptech.glide.request.i.a_2 cacheStrategy = new com.bumptech.glide.request.i.a_2.a_3()
                .a(true).a();

        // Same as c(), but with a fixed 200x200 request size and its own fixed id.
        c_2.d(context)
                .a(url)
                .a(200, 200)//指定加载的图片大小,减少内存
                .b()
                .a(new e().b(2131231253))
                .a(com.bumptech.glide.load.k.e.c_2.b(cacheStrategy))
                .a(imageView);
    }

    @Override
    public void a(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, com.luck.picture.lib.k0.a_2 callBack) {
        // callBack may be null, so every hook checks it first. b() fires on start and again on
        // success, so callers must accept it twice; a() fires only on failure.
        c_2.d(context)
                .b()
                .a(url)
                .a(new com.bumptech.glide.request.h.e<Bitmap>(imageView) {
                    @Override
                    public void b(Drawable placeholder) {
                        super.b(placeholder);
                        if (callBack != null) {
                            callBack.b();
                        }
                    }

                    @Override
                    public void c(Drawable errorDrawable) {
                        super.c(errorDrawable);
                        if (callBack != null) {
                            callBack.a();
                        }
                    }

                    @Override
                    protected void a(Bitmap resource) {
                        if (callBack != null) {
                            callBack.b();
                        }
                        // A null bitmap changes neither view; only the callback above runs.
                        if (resource != null) {
                            boolean eqLongImg = com.luck.picture.lib.o0.i.a(resource.getWidth(), resource.getHeight());
                            // Exactly one of the two views stays visible, and it is chosen before
                            // the image is handed over.
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // The long image always opens at scale 0, centre (0,0) and no
                                // rotation, whatever state the view held before.
                                longImageView.setImage(com.luck.picture.lib.widget.longimage.e.a(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void a(Context context, String url, ImageView imageView) {
        c_2.d(context)
                .e()
                .a(url)
                .a(imageView);
    }

    private static PictureGlideLoader instance;

    public static PictureGlideLoader getInstance() {
        // Lazy creation; the inner check stops a second instance when two threads pass the outer
        // check together.
        if (instance == null) {
            synchronized (PictureGlideLoader.class) {
                if (instance == null) {
                    instance = new PictureGlideLoader();
                }
            }
        }
        return instance;
    }
}
