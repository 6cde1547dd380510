/*
 * Holds the app-wide ImageLoader in one lazily created manager. getLoader() builds a
 * GlideImageLoader with default resources on first use if setLoader() was never called, then
 * returns the stored loader.
 */
package com.pelrovik.keepfit.module.helper.o;

import com.pelrovik.keepfit.MyApplication;

public class ImageLoaderManager {

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return ImageLoaderManagerHolder.instance;
    }

    private ImageLoader loader;

    public void setLoader(ImageLoader loader) {
        this.loader = loader;
    }

    public ImageLoader getLoader() {
        if (loader == null) {
            GlideImageLoader loader = new GlideImageLoader.Builder(MyApplication.getInstance())
                    .build();
            // With a private constructor, getInstance() is this same object, so this call writes
            // the field that the return below reads; the local variable only shadows it.
            ImageLoaderManager.getInstance().setLoader(loader);
        }
        return loader;
    }

    private static class ImageLoaderManagerHolder {
        private static final ImageLoaderManager instance = new ImageLoaderManager();
    }

}
