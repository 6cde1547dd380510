package com.pelrovik.keepfit.module.http.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.g;
import com.bumptech.glide.h;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.a_2;

/**
 * Request builder whose overrides only narrow the return type, so chained calls stay GlideRequest
 * and keep reaching this package's overrides.
 */
public class GlideRequest<TranscodeType> extends g<TranscodeType> implements Cloneable {
    /**
     * Package-private; among the shown code, only GlideRequests.a(Class) creates one.
     */
    GlideRequest(@NonNull com.bumptech.glide.c_2 glide, h requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> F() {
        // Returns this rather than a cast of the super result, so F() always yields the same
        // builder.
        super.F();
        return this;
    }

    /**
     * From here on, each cast assumes super returns this builder or another GlideRequest. Any
     * other type throws ClassCastException at the call site.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> G() {
        return (GlideRequest<TranscodeType>) super.G();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> H() {
        return (GlideRequest<TranscodeType>) super.H();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> I() {
        return (GlideRequest<TranscodeType>) super.I();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> c() {
        return (GlideRequest<TranscodeType>) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> d() {
        return (GlideRequest<TranscodeType>) super.d();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> b(boolean b) {
        return (GlideRequest<TranscodeType>) super.b(b);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> b(int i) {
        return (GlideRequest<TranscodeType>) super.b(i);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> b() {
        return (GlideRequest<TranscodeType>) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> b(@Nullable com.bumptech.glide.request.d_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.b(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull com.bumptech.glide.load.engine.h diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.a(diskCacheStrategy);
    }

    // 设置request优先等级
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.a(priority);
    }

    /**
     * An int argument binds here, while an Integer binds to a(Integer). Boxing decides which
     * overload runs.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.a(resourceId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.a(skipMemoryCache);
    }

    // 指定加载的图片大小,减少内存
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(int width, int height) {
        return (GlideRequest<TranscodeType>) super.a(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull com.bumptech.glide.load.c_2 signature) {
        return (GlideRequest<TranscodeType>) super.a(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> a(@NonNull com.bumptech.glide.load.e<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.a(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull Class<?> decodeClass) {
        return (GlideRequest<TranscodeType>) super.a(decodeClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.a(strategy);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull i<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.a(transformation);
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull i<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.a(transformations);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a() {
        return (GlideRequest<TranscodeType>) super.a();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull a_2<?> options) {
        return (GlideRequest<TranscodeType>) super.a(options);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull com.bumptech.glide.i<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.a(transitionOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable com.bumptech.glide.request.d_2<TranscodeType> targetRequestBuilder) {
        return (GlideRequest<TranscodeType>) super.a(targetRequestBuilder);
    }

    /**
     * Several nullable single-argument overloads exist, so a bare a(null) does not compile; cast
     * null to the intended type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.a(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.a(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.a(resourceId);
    }
}
