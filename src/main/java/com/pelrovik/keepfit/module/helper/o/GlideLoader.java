package com.pelrovik.keepfit.module.helper.o;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.request.e;

/**
 * Holds no state; each call starts a new request chain from the given context.
 */
public class GlideLoader {

    private GlideLoader() {
    }

    public static GlideLoader getInstance() {
        // Holder idiom: the instance is created on the first getInstance call, and class
        // initialization makes that thread-safe without locking.
        return GlideLoader.GlideLoaderHolder.instance;
    }

    public void loadUrl(Context context, String url, ImageView target) {
        c_2.d(context)
                .a(url)
                .a(target);
    }

    public void loadUrlWithOptions(Context context, String url, ImageView target) {
        // A new options object is built on every call, so callers never share one set of options.
        e options = new e()
                .b()
                .c()
                .d()
                .a(h.c);

        c_2.d(context)
                .a(url)
                .a(options)
                .a(target);
    }

    public void loadResId(Context context, int id, ImageView target) {
        e options = new e()
                .a(h.c);

        // Integer.valueOf is needed here: a bare int would bind to the a(int) overload instead of
        // a(Integer).
        c_2.d(context)
                .e()
                .a(Integer.valueOf(id))
                .a(options)
                .a(target);
    }

    //Glide配置
    public void configure(int placeholder, int error) {

    }

    private static class GlideLoaderHolder {

        private static final GlideLoader instance = new GlideLoader();
    }
}
