/*
 * Base activity that turns a picked document into a local file path and hands it to subclasses
 * through onFilePathReady, or reports onFilePickFailed. Results for request code 37 are split by
 * URI scheme: file and content URIs resolve at once, while any other scheme starts a CursorLoader
 * whose first row supplies the path. filePath and streamUri are the shared result state. They are
 * cleared at the start of each successful result and survive recreation through the saved instance
 * bundle.
 */
package com.realsil.sdk.support.file;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.realsil.sdk.support.base.BaseActivity;

import lib.core.util.log.debug.DebugLog;
import shared.core.lib.common.utility.FileUtils;

/**
 * Subclasses must start the picker with request code 37 so that onActivityResult handles the
 * result. The loader callbacks are this activity itself.
 */
public abstract class BaseFileExplorerActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Local path of the last pick. It may be null, for example after a loader row that has no data
     * column.
     */
    public String filePath;
    /**
     * Set only for schemes other than file and content: the picked URI, or the EXTRA_STREAM URI
     * when the result carries one.
     */
    public Uri streamUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is left to the superclass call above.
        if (requestCode == 37) {
            if (resultCode == Activity.RESULT_OK) {
                // Both fields are cleared first so a value from an earlier pick never carries into
                // this one. streamUri stays null for file and content results.
                filePath = null;
                streamUri = null;
                Uri sendUri = data.getData();
                String scheme = sendUri.getScheme();
                // The raw URI is masked by sanitizeUri before it is logged.
                DebugLog.v(sanitizeUri(sendUri));
                DebugLog.v("scheme=" + scheme);
                if ("file".equals(scheme)) {
                    filePath = sendUri.getPath();
                    DebugLog.v("mFilePath= " + filePath);
                    onFilePathReady();
                } else if ("content".equals(scheme)) {
                    filePath = FileUtils.getPath(this, sendUri);
                    DebugLog.v("mFilePath= " + filePath);
                    onFilePathReady();
                } else {
                    streamUri = sendUri;
                    filePath = FileUtils.getPath(this, sendUri);
                    Bundle streamExtras = data.getExtras();
                    // An EXTRA_STREAM URI in the result extras takes precedence for streamUri, but
                    // the loader below still queries the data URI.
                    if (streamExtras != null && streamExtras.containsKey(Intent.EXTRA_STREAM)) {
                        streamUri = streamExtras.getParcelable(Intent.EXTRA_STREAM);
                    }
                    DebugLog.v(sanitizeUri(streamUri));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("uri", sendUri);
                    // restartLoader drops any earlier query so that this pick's URI is the one
                    // loaded. The "uri" key must match the one onCreateLoader reads.
                    getSupportLoaderManager().restartLoader(37, bundle, this);
                }
            } else {
                // A canceled or failed pick reports failure without touching filePath or
                // streamUri.
                onFilePickFailed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same keys that onSaveInstanceState writes, so a pick survives activity
        // recreation.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("file_path");
            streamUri = savedInstanceState.getParcelable("file_stream");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("file_path", filePath);
        bundle.putParcelable("file_stream", streamUri);
    }

    /**
     * Builds a log form of a URI, matching schemes case-insensitively. For tel, sip, sms, smsto
     * and mailto, every character of the scheme-specific part except '-', '@' and '.' becomes 'x',
     * so tel:555-1234 logs as tel:xxx-xxxx. For http, https and ftp only the host and an optional
     * port are kept, followed by /.... Any other URI is logged as scheme:ssp.
     */
    private String sanitizeUri(final Uri uri) {
        String scheme = uri.getScheme();
        String ssp = uri.getSchemeSpecificPart();
        if (scheme != null) {
            if (scheme.equalsIgnoreCase("tel") || scheme.equalsIgnoreCase("sip")
                    || scheme.equalsIgnoreCase("sms") || scheme.equalsIgnoreCase("smsto")
                    || scheme.equalsIgnoreCase("mailto")) {
                final StringBuilder builder = new StringBuilder(64);
                builder.append(scheme);
                builder.append(':');
                if (ssp != null) {
                    for (int i = 0; i < ssp.length(); i++) {
                        final char c = ssp.charAt(i);
                        if (c == '-' || c == '@' || c == '.') {
                            builder.append(c);
                        } else {
                            builder.append('x');
                        }
                    }
                }
                return builder.toString();
            } else if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")
                    || scheme.equalsIgnoreCase("ftp")) {
                // A port of -1 means none was given, so the colon is left out.
                ssp = "//" + ((uri.getHost() != null) ? uri.getHost() : "")
                        + ((uri.getPort() != -1) ? ":" + uri.getPort() : "") + "/...";
            }
        }
        // A null scheme or a null ssp is simply left out of the result.
        final StringBuilder builder = new StringBuilder(64);
        if (scheme != null) {
            builder.append(scheme);
            builder.append(':');
        }
        if (ssp != null) {
            builder.append(ssp);
        }
        return builder.toString();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries the URI that onActivityResult stored under "uri". Selection, selection arguments
        // and sort order are all null.
        Uri uri = args.getParcelable("uri");
        String[] projection = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE,
                MediaStore.MediaColumns.DATA};
        return new CursorLoader(this, uri, projection, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only the first row is read. An empty cursor calls neither callback, so the subclass
        // hears nothing about that pick.
        if (data.moveToNext()) {
            String fileName = data.getString(data.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            int fileSize = data.getInt(data.getColumnIndex(OpenableColumns.SIZE));
            String path = null;
            // The data column is optional. When the provider lacks it, filePath becomes null and
            // onFilePathReady is still called.
            int dataIndex = data.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (dataIndex != -1) {
                path = data.getString(dataIndex);
            }
            int mimeIndex = data.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            DebugLog.v("onLoadFinished: MIME_TYPE=" + (mimeIndex != -1 ? data.getString(mimeIndex) : null));
            DebugLog.v("onLoadFinished:fileName=" + fileName + "fileSize=" + fileSize +
                    "filePath=" + path + "dataIndex=" + dataIndex);
            filePath = path;
            DebugLog.v("mFilePath= " + filePath);
            onFilePathReady();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        filePath = null;
        streamUri = null;
        onFilePickFailed();
    }

    public abstract void onFilePickFailed();

    public abstract void onFilePathReady();
}
