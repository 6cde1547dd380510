/*
 * Text view that replaces its typeface with a condensed font loaded from the app's assets, applied
 * in each constructor.
 */
package com.pelrovik.keepfit.module.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

public class DINProCondensedMediumTextView extends MaterialTextView {
    private final Context context;

    public DINProCondensedMediumTextView(Context context)
    {
        super(context);
        // The context is stored before applyTypeface because that method reads this field, not the
        // constructor argument.
        this.context = context;
        applyTypeface();
    }

    public DINProCondensedMediumTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        applyTypeface();
    }

    public DINProCondensedMediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyTypeface();
    }

    public void applyTypeface()
    {
        AssetManager assetManager = context.getAssets();

        String path = "fonts/DINPro-CondMedium.otf";
        // createFromAsset loads a fresh Typeface on each call, so every instance reads the font
        // file. A missing asset makes it throw.
        Typeface tf2 = Typeface.createFromAsset(assetManager, path);

        setTypeface(tf2);
    }
}
