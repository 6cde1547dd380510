package com.pelrovik.keepfit.module.http.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.h;
import com.bumptech.glide.manager.l;
import com.bumptech.glide.manager.p;

/**
 * Request manager that hands out GlideRequest builders and passes its options on only as
 * GlideRequestOptions.
 */
@SuppressWarnings("unused")
public class GlideRequests extends h {
    public GlideRequests(@NonNull com.bumptech.glide.c_2 glide, @NonNull l lifecycle, @NonNull p treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // 统一转换为 GlideRequestOptions 后再设置
    @Override
    protected void a(@NonNull com.bumptech.glide.request.e toSet) {
        // An existing GlideRequestOptions is passed on as is. Anything else is first applied to a
        // new GlideRequestOptions, so super.a only ever sees that type.
        if (toSet instanceof GlideRequestOptions) {
            super.a(toSet);
        } else {
            super.a(new GlideRequestOptions().a(toSet));
        }
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequest<com.bumptech.glide.load.k.g.c_2> e() {
        return (GlideRequest<com.bumptech.glide.load.k.g.c_2>) super.e();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> b() {
        return (GlideRequest<Bitmap>) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> d() {
        return (GlideRequest<Drawable>) super.d();
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // The casts in e(), b() and d() succeed only if super builds its requests through this
        // method.
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.a(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable String resourceId) {
        return (GlideRequest<Drawable>) super.a(resourceId);
    }

    // 与 a(Integer) 相同，但返回本包的请求类型
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResourceId(@Nullable Integer resourceId) {
        // Named separately so callers avoid the int and Integer overload choice.
        return (GlideRequest<Drawable>) super.a(resourceId);
    }
}
