/*
 * Holds a file row's name and size views, stored as the row tag.
 */
package com.realsil.sdk.support.file;

import android.widget.TextView;

class FileItemViewHolder {
    TextView fileNameView;
    TextView fileSizeView;
}
