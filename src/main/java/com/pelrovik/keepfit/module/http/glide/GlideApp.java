/*
 * Gives static entry points that return this package's GlideRequests instead of Glide's plain
 * RequestManager, so callers get the narrowed GlideRequest builders without casting.
 */
package com.pelrovik.keepfit.module.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public final class GlideApp {

    /**
     * @param context any context
     * @see com.bumptech.glide.Glide#with(android.content.Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds only when the RequestManager that Glide returns is a GlideRequests;
        // otherwise it throws ClassCastException.
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }

    /**
     * @param activity any activity
     * @see com.bumptech.glide.Glide#with(androidx.fragment.app.FragmentActivity)
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) com.bumptech.glide.Glide.with(activity);
    }
}
