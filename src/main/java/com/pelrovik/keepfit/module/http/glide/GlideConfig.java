/*
 * Configures Glide for the whole app. It sets up a 300 MB disk cache in a "glide" folder under the
 * app cache directory, and a memory cache and bitmap pool at 1.2 times Glide's computed defaults.
 * It also sets default placeholder and error images that requests use unless they set their own.
 * applyOptions() prepares the folder before handing Glide a factory that opens the cache there.
 */
package com.pelrovik.keepfit.module.http.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.pelrovik.keepfit.R;

import java.io.File;

public class GlideConfig extends AppGlideModule {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        // 磁盘缓存目录
        File cacheDir = new File(context.getCacheDir(), "glide");
        // 如果目录是文件，则删除
        if (cacheDir.exists() && cacheDir.isFile()) {
            // A plain file at this path would make mkdirs() fail, so it is removed first.
            cacheDir.delete();
        }

        // 如果目录不存在，则创建
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // 设置磁盘缓存大小，单位字节，300M = 300 * 1024 * 1024
        builder.setDiskCache((com.bumptech.glide.load.engine.cache.DiskCache.Factory) () -> com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.create(cacheDir, 300 * 1024 * 1024L));

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // 增加内存缓存区域 MemoryCache
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        // The factor is applied in floating point and truncated by the int cast, e.g. a default of
        // 20,000,001 bytes gives 24,000,001.2 and then 24,000,001.
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));

        // 增加内存缓存区域 BitmapPool
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));

        com.bumptech.glide.request.RequestOptions defaultGlideRequestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.image_loading).error(R.drawable.image_load_err);
        builder.setDefaultRequestOptions(defaultGlideRequestOptions);
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {

    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false keeps Glide from loading modules declared in the manifest, so only the
        // settings in this class are applied.
        return false;
    }
}
