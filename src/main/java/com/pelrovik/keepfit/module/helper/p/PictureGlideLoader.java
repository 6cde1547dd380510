/*
 * Implements the picture-selector library's ImageEngine with Glide, giving it one loader for
 * folder covers, grid thumbnails, previews, GIFs and long images, plus loadResized() for rounded,
 * fixed-size loads. Each method builds a new Glide request from the caller's context and ends it
 * in the given view or in a custom target. The long-image preview decides after decoding whether
 * the bitmap goes to the ImageView or to the SubsamplingScaleImageView, hides the other view, and
 * reports progress through an optional callback. getInstance() creates one shared instance lazily.
 */
package com.pelrovik.keepfit.module.helper.p;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.pelrovik.keepfit.R;

public class PictureGlideLoader implements ImageEngine {

    private PictureGlideLoader() {
    }

    /**
     * Each call builds its own options; the two fixed ids after load(url) are the same pair
     * GlideConfig sets as its defaults.
     */
    public void loadResized(Context context, String url, ImageView imageView, int resId, int mImageHeight, int radius) {
        // RoundedCorners(radius) is the only bitmap transformation, and override() asks for a size
        // of resId by mImageHeight pixels, e.g. 300 and 200 request 300x200; apply() merges these
        // onto the request after placeholder() and error(), and leaves those two in place because
        // the options object does not set them.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(resId, mImageHeight);
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_load_err)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // The result goes to a custom target that wraps the bitmap before display, not straight
        // into the view. With sizeMultiplier(0.5f) after override(180, 180), a 180x180 request is decoded at about
        // 90x90.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)//指定加载的图片大小,减少内存
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The corner radius 8.0F is in pixels, so the visible rounding gets
                        // smaller on denser screens.
                        androidx.core.graphics.drawable.RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8.0F);
                        // Setting the drawable here replaces the base target's default step of
                        // putting the raw bitmap into the view.
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // New option objects on every call; loadGridImage() repeats the same setCrossFadeEnabled(true) setup.
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory cacheStrategy = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build();

        // withCrossFade fades the new image in over what the view showed; with
        // setCrossFadeEnabled(true) the old drawable also fades out, so a transparent new image
        // does not leave the placeholder visible underneath.
        Glide.with(context)
                .load(url)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(cacheStrategy))
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // The 200x200 centerCrop fills a square cell: a 400x300 image scales by max(200/400,
        // 200/300) to about 267x200, and the sides are trimmed to 200.
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory cacheStrategy = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build();

        // Same as loadImage(), but with a fixed 200x200 request size and its own fixed id.
        Glide.with(context)
                .load(url)
                .override(200, 200)//指定加载的图片大小,减少内存
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(cacheStrategy))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callBack) {
        // callBack may be null, so every hook checks it first. onShowLoading() fires on start;
        // onHideLoading() fires on success or failure.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {
                    // super shows the placeholder, if any, before the callback is told to show its
                    // loading indicator.
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callBack != null) {
                            callBack.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // super puts the error drawable into the view; the loading indicator is
                        // hidden here as well, so it does not stay up after a failure.
                        super.onLoadFailed(errorDrawable);
                        if (callBack != null) {
                            callBack.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        if (callBack != null) {
                            callBack.onHideLoading();
                        }
                        if (resource != null) {
                            // MediaUtils.isLongImg decides from the decoded width and height
                            // alone, and the two views always get opposite visibilities, so
                            // exactly one of them is shown.
                            boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                // Double-tap zoom is animated over 100 ms.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // ImageSource.cachedBitmap wraps the already decoded bitmap, and
                                // the state passed with it sets the starting scale to 0, the
                                // center to (0, 0) and the orientation to 0.
                                longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif() decodes the URL as an animated GIF; a source that is not a GIF fails to load
        // instead of showing as a still image.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    // PictureSelector 2.7.3 also asks for the long-image load without a callback.
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // The null callback is safe here because all three hooks in the five-argument version
        // check for null before using it.
        loadImage(context, url, imageView, longImageView, null);
    }

    /**
     * Null until the first getInstance() call, then set once.
     */
    private static PictureGlideLoader instance;

    /**
     * The second null check runs inside the lock, so two threads that both saw null still create
     * only one instance.
     */
    public static PictureGlideLoader getInstance() {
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
