/*
 * Declares the three image-loading operations handed out by ImageLoaderManager: by URL, by URL
 * with preset options, and by resource id, each drawing into the given view.
 */
package com.pelrovik.keepfit.module.helper.o;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void loadUrl(Context context, String url, ImageView target);

    void loadUrlWithOptions(Context context, String url, ImageView target);

    void loadResId(Context context, int id, ImageView target);
}
