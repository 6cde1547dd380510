/*
 * Extends Glide's RequestManager so that the request builders it produces are GlideRequest objects
 * and the options it stores are GlideRequestOptions. as() is where builders are created; the
 * asGif(), asBitmap(), asDrawable() and load overrides only narrow the return types of the base
 * versions.
 */
package com.pelrovik.keepfit.module.http.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // 统一转换为 GlideRequestOptions 后再设置
    @Override
    protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions toSet) {
        // An existing GlideRequestOptions is passed on as is. Anything else is first applied to a
        // new GlideRequestOptions, so super.setRequestOptions only ever sees that type.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // A plain RequestOptions has its set options copied onto a new GlideRequestOptions,
            // and the argument itself is left unchanged.
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The casts in asGif(), asBitmap() and asDrawable() succeed only if super builds its requests through this
        // method.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    // 与 load(Integer) 相同，但返回本包的请求类型
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResourceId(@Nullable Integer resourceId) {
        // super.load(Integer) builds its request through asDrawable() and so through as() above,
        // which is what makes this cast hold.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }
}
