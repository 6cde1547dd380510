/*
 * Runs Glide loads into an ImageView through one shared instance kept in a nested holder class, so
 * the JVM creates it on the first getInstance() call without explicit locking. Each load method
 * starts a fresh Glide request from the given context and ends it in the target view. Two of them
 * set disk caching to NONE, so those images are fetched and decoded again rather than read from
 * the disk cache.
 */
package com.pelrovik.keepfit.module.helper.o;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideLoader {

    private GlideLoader() {
    }

    public static GlideLoader getInstance() {
        return GlideLoader.GlideLoaderHolder.instance;
    }

    public void loadUrl(Context context, String url, ImageView target) {
        Glide.with(context)
                .load(url)
                .into(target);
    }

    public void loadUrlWithOptions(Context context, String url, ImageView target) {
        // dontAnimate() shows the result at once with no transition from the placeholder, and
        // DiskCacheStrategy.NONE keeps this image out of the disk cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(target);
    }

    public void loadResId(Context context, int id, ImageView target) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Integer.valueOf makes the id the load model, as the load(Integer) overload; a resource id
        // is never passed as error(int) here.
        Glide.with(context)
                .asGif()
                .load(Integer.valueOf(id))
                .apply(options)
                .into(target);
    }

    //Glide配置
    public void configure(int placeholder, int error) {

    }

    private static class GlideLoaderHolder {

        /**
         * Initialized when GlideLoaderHolder is first loaded, which the shown code does only
         * through getInstance().
         */
        private static final GlideLoader instance = new GlideLoader();
    }
}
