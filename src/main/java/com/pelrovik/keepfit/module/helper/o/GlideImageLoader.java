/*
 * Adapts the ImageLoader interface to the GlideLoader singleton. Each interface method passes its
 * context, source and target view on unchanged, so how images load is decided entirely in
 * GlideLoader. Instances come only from Builder.build(), which fills in default placeholder and
 * error resources before the private constructor hands them to GlideLoader.configure().
 */
package com.pelrovik.keepfit.module.helper.o;

import android.content.Context;
import android.widget.ImageView;
import com.pelrovik.keepfit.R;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void loadUrl(Context context, String url, ImageView target) {
        GlideLoader.getInstance().loadUrl(context, url, target);
    }

    @Override
    public void loadUrlWithOptions(Context context, String url, ImageView target) {
        GlideLoader.getInstance().loadUrlWithOptions(context, url, target);
    }

    /**
     * Private, so Builder.build() is the only way to get an instance.
     */
    private GlideImageLoader(int placeholder, int error) {
        GlideLoader.getInstance().configure(placeholder, error);
    }

    @Override
    public void loadResId(Context context, int id, ImageView target) {
        GlideLoader.getInstance().loadResId(context, id, target);
    }

    public static class Builder {
        private int placeholder;            //默認圖片
        private int error;                //加載錯誤圖片

        public Builder(Context mContext) {
        }

        /**
         * A field left at 0 counts as unset and falls back to R.color.image_placeholder, so a
         * fresh Builder yields that color for both the placeholder and the error image.
         */
        public GlideImageLoader build() {
            // 未设置时使用默认图片资源
            if (placeholder == 0) {
                placeholder = R.color.image_placeholder;
            }
            if (error == 0) {
                error = R.color.image_placeholder;
            }
            return new GlideImageLoader(placeholder, error);
        }
    }
}
