package com.pelrovik.keepfit.module.http.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.l.a_2;
import com.bumptech.glide.load.engine.x.k;
import com.bumptech.glide.load.engine.y.g;
import com.bumptech.glide.load.engine.y.i;

import java.io.File;

public class GlideConfig extends a_2 {
    @Override
    public void a(Context context, com.bumptech.glide.d_2 builder) {
        // 磁盘缓存目录
        File cacheDir = new File(context.getCacheDir(), "glide");
        // 如果目录是文件，则删除
        if (cacheDir.exists() && cacheDir.isFile()) {
            // A plain file named glide would block mkdirs, so it is removed first.
            cacheDir.delete();
        }

        // 如果目录不存在，则创建
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // 设置磁盘缓存大小，单位字节，300M = 300 * 1024 * 1024
        builder.a((com.bumptech.glide.load.engine.y.a_2.a_3) () -> com.bumptech.glide.load.engine.y.e.a(cacheDir, 300 * 1024 * 1024L));

        i calculator = new i.a_2(context).a();
        int defaultMemoryCacheSize = calculator.c();
        int defaultBitmapPoolSize = calculator.b();

        // 增加内存缓存区域 MemoryCache
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        // 1.2x the computed default, truncated to int; for example, a 20,000,000-byte default
        // gives 24,000,000.
        builder.a(new g(customMemoryCacheSize));

        // 增加内存缓存区域 BitmapPool
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        // Same 1.2x scaling, applied to the bitmap pool size.
        builder.a(new k(customBitmapPoolSize));

        // Same two fixed ids as PictureGlideLoader.loadResized; keep them in step.
        com.bumptech.glide.request.e defaultGlideRequestOptions = new com.bumptech.glide.request.e().b(2131231132).a(2131231131);
        builder.a(defaultGlideRequestOptions);
    }

    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, Registry registry) {

    }

    @Override
    public boolean a() {
        return false;
    }
}
