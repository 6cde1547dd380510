package com.pelrovik.keepfit.module.http.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.a_2;

/**
 * Request options whose builder methods return this type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.e implements Cloneable {
    /**
     * Runs super for its effect and then returns this, so this method never casts what super
     * returned.
     */
    @Override
    public GlideRequestOptions F() {
        super.F();
        return this;
    }

    /**
     * Every override only narrows the return type so chains keep GlideRequestOptions. Each cast
     * relies on super returning this object or another GlideRequestOptions; any other type throws
     * ClassCastException.
     */
    @Override
    public GlideRequestOptions G() {
        return (GlideRequestOptions) super.G();
    }

    @Override
    public GlideRequestOptions H() {
        return (GlideRequestOptions) super.H();
    }

    @Override
    public GlideRequestOptions I() {
        return (GlideRequestOptions) super.I();
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    /**
     * The cast holds only while the superclass clone keeps the runtime class.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions b(boolean b) {
        return (GlideRequestOptions) super.b(b);
    }

    @Override
    public GlideRequestOptions b(int i) {
        return (GlideRequestOptions) super.b(i);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions a(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions a(h diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions a(Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public GlideRequestOptions a(int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    @Override
    public GlideRequestOptions a(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.a(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.c_2 signature) {
        return (GlideRequestOptions) super.a(signature);
    }

    @Override
    public <Y> GlideRequestOptions a(com.bumptech.glide.load.e<Y> option, Y value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public GlideRequestOptions a(Class<?> decodeClass) {
        return (GlideRequestOptions) super.a(decodeClass);
    }

    @Override
    public GlideRequestOptions a(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(i<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    @SafeVarargs
    public final GlideRequestOptions a(i<Bitmap>... transformations) {
        return (GlideRequestOptions) super.a(transformations);
    }

    @Override
    public GlideRequestOptions a(a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }
}
