/*
 * Headless fragment that opens a system file picker, resolves the chosen document to a path string
 * and delivers it through an RxJava PublishSubject. A caller first sets the subject and then calls
 * launchFilePicker. The result returns in onActivityResult, where file and content URIs emit at
 * once and other schemes go through a CursorLoader whose onLoadFinished emits. Each emit sends
 * filePath and then completes the subject, and a cancelled pick only completes it, so one subject
 * serves one request. The instance is retained across configuration changes, so the subject and
 * fields outlive activity recreation.
 */
package com.realsil.sdk.support.file;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.realsil.sdk.support.R;
import com.realsil.sdk.support.util.UriUtils;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.Locale;

import lib.core.util.log.debug.DebugLog;
import shared.core.lib.common.utility.FileUtils;

public class FilePickerFragment extends Fragment {
    /**
     * Result of the last pick. For content URIs it can be a best-guess path that does not exist.
     */
    public String filePath;
    /**
     * Set only for schemes other than file and content: the data URI, or the EXTRA_STREAM URI when
     * the result carries one.
     */
    public Uri fileUri;


    /**
     * Receives the outcome of the current request. It is null until setSubject is called and is
     * replaced on each new request.
     */
    private PublishSubject<String> subject;
    private boolean loggingEnabled = false;

    public FilePickerFragment() {
    }

    public void setSubject(PublishSubject<String> subject) {
        this.subject = subject;
    }

    public void completeSubject() {
        // With no subject, the outcome is only logged as an error.
        if (subject == null) {
            DebugLog.e("no subject found");
            return;
        }
        subject.onComplete();
    }

    public void emitFilePath() {
        if (subject == null) {
            DebugLog.e("no subject found");
            return;
        }
        DebugLog.d(String.format("onComplete: %s", filePath));
        // After onComplete the subject accepts no further events, so each new request needs a new
        // subject.
        subject.onNext(filePath);
        subject.onComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 37, the code launchFilePicker starts the picker with, are
        // handled.
        if (requestCode == 37) {
            if (resultCode == Activity.RESULT_OK) {
                filePath = null;
                fileUri = null;
                final Uri sendUri = data.getData();
                // With no data URI the method returns before emitting or completing, so the
                // subscriber gets no event for this pick.
                if (sendUri == null) {
                    return;
                }
                String scheme = sendUri.getScheme();
                // The verbose URI dumps run only when loggingEnabled is true.
                if (loggingEnabled) {
                    DebugLog.d(UriUtils.toLogString(sendUri));
                    DebugLog.d(String.format(">> %s\n%s\t%s\n%s\t%s\n%s",
                            sendUri.getAuthority(),
                            sendUri.getEncodedAuthority(), sendUri.getHost(),
                            sendUri.getPath(), sendUri.getEncodedPath(), sendUri.getLastPathSegment()));
                    DebugLog.d(String.format(Locale.US, ">>[%s:][//%s:%d][%s][?%s][#%s] ",
                            scheme,
                            sendUri.getHost(), sendUri.getPort(), sendUri.getPath(),
                            sendUri.getQuery(), sendUri.getFragment()));
                }
                if ("file".equals(scheme)) {
                    filePath = sendUri.getPath();
                    DebugLog.d("mFilePath= " + filePath);
                    emitFilePath();
                } else if ("content".equals(scheme)) {
                    // Content URIs go through a chain of fallbacks. filePath is emitted afterwards
                    // whether or not the final candidate exists.
                    filePath = FileUtils.getPath(getContext(), sendUri);
                    if (TextUtils.isEmpty(filePath)) {
                        // First fallback: the URI's last path segment, used as it is if a file
                        // with that path exists.
                        filePath = sendUri.getLastPathSegment();
                        File file = new File(filePath);
                        if (file.exists()) {
                            DebugLog.d(String.format(Locale.US, "> %s\n%s\n%d",
                                    file.getPath(),
                                    file.getName(),
                                    file.length()));
                        } else {
                            // Second fallback: the URI's full decoded path.
                            filePath = sendUri.getPath();
                            if (TextUtils.isEmpty(filePath)) {
                                filePath = sendUri.getPath();
                                file = new File(filePath);
                                if (file.exists()) {
                                    DebugLog.d(String.format(Locale.US, ">>> %s\n%s\n%d",
                                            file.getPath(),
                                            file.getName(),
                                            file.length()));
                                } else {
                                    DebugLog.v(">>>file not exist");
                                }
                            } else {
                                file = new File(filePath);
                                if (file.exists()) {
                                    DebugLog.d(String.format(Locale.US, ">>>> %s\n%s\n%d",
                                            file.getPath(),
                                            file.getName(),
                                            file.length()));
                                } else {
                                    // retry without the file_share segment
                                    filePath = filePath.replace("/file_share", "");
                                    // String.replace removes every occurrence, so
                                    // /file_share/storage/a.bin becomes /storage/a.bin. That
                                    // result is kept even when no file exists there.
                                    file = new File(filePath);
                                    if (file.exists()) {
                                        DebugLog.d(String.format(Locale.US, ">>> %s\n%s\n%d",
                                                file.getPath(),
                                                file.getName(),
                                                file.length()));
                                    } else {
                                        filePath = filePath.replace("/file_share", "");
                                    }
                                }
                            }
                        }
                    } else {
                        // FileUtils resolved a path. Whether the file exists is only logged and
                        // never used to reject the path.
                        File file = new File(filePath);
                        if (file.exists()) {
                            DebugLog.d(String.format(Locale.US, ">> %s\n%s\n%d",
                                    file.getPath(),
                                    file.getName(),
                                    file.length()));
                        } else {
                            DebugLog.v(">> file not exist");
                        }
                    }
                    DebugLog.d("mFilePath= " + filePath);
                    emitFilePath();
                } else {
                    fileUri = sendUri;
                    // This FileUtils path is provisional: onLoadFinished overwrites filePath with
                    // the data column value, which may be null.
                    filePath = FileUtils.getPath(getContext(), sendUri);
                    Bundle streamExtras = data.getExtras();
                    if (streamExtras != null && streamExtras.containsKey(Intent.EXTRA_STREAM)) {
                        fileUri = streamExtras.getParcelable(Intent.EXTRA_STREAM);
                    }
                    DebugLog.d(UriUtils.toLogString(fileUri));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("uri", sendUri);
                    // restartLoader discards any earlier query so that this pick's URI is the one
                    // loaded. Emission happens later, in loaderCallbacks.
                    getLoaderManager().restartLoader(37, bundle,
                            loaderCallbacks);
                }
            } else {
                // A cancelled or failed pick completes the subject with no value, so subscribers
                // see completion without onNext.
                completeSubject();
            }
        }
    }

    /**
     * Queries the display name, size and optional data column of the URI under the "uri" key. The
     * outcome goes to the subject.
     */
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            Uri uri = args.getParcelable("uri");
            String[] projection = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE,
                    MediaStore.MediaColumns.DATA};
            return new CursorLoader(getContext(), uri, projection, null, null, null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Only the first row counts. An empty cursor leaves the subject without any event.
            if (data.moveToNext()) {
                String fileName = data.getString(data.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                int fileSize = data.getInt(data.getColumnIndex(OpenableColumns.SIZE));
                String path = null;
                int dataIndex = data.getColumnIndex(MediaStore.MediaColumns.DATA);
                // Without a data column, filePath becomes null and emitFilePath is still called.
                if (dataIndex != -1) {
                    path = data.getString(dataIndex);
                }
                int mimeIndex = data.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                DebugLog.v("onLoadFinished: MIME_TYPE=" + (mimeIndex != -1 ? data.getString(mimeIndex) : null));
                DebugLog.v("onLoadFinished:fileName=" + fileName + "fileSize=" + fileSize +
                        "filePath=" + path + "dataIndex=" + dataIndex);
                filePath = path;
                DebugLog.v("mFilePath= " + filePath);
                emitFilePath();
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            filePath = null;
            fileUri = null;
            completeSubject();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the subject and fields alive across configuration changes.
        // It also lets FilePickerHelper find the same fragment by tag afterwards.
        setRetainInstance(true);
    }

    /**
     * Returns false only when the fragment has no context. Otherwise it returns true, whether the
     * picker started or the fallback dialog was shown. The intent asks for openable content of the
     * given MIME type.
     */
    public boolean launchFilePicker(String action, String type) {
        if (getContext() == null) {
            return false;
        }
        Intent intent = new Intent(action);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        PackageManager pm = getContext().getPackageManager();
        // resolveActivity confirms that some app handles the intent before it is started, which
        // avoids an ActivityNotFoundException when none does.
        if (pm != null && intent.resolveActivity(pm) != null) {
            startActivityForResult(intent, 37);
        } else {
            // no picker available: let the user choose a file browser to open
            View view = getLayoutInflater().inflate(R.layout.rtk_file_explorer_view, null);
            // The fallback dialog lists file browser choices from FileBrowserAdapter with the
            // first row preselected. No activity result follows from this path, so the subject
            // gets nothing from it.
            final ListView listview = view.findViewById(android.R.id.list);
            listview.setAdapter(new FileBrowserAdapter(getContext()));
            listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listview.setItemChecked(0, true);

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.rtk_alert_no_filebrowser_title)
                            .setView(view)
                            .setNegativeButton(R.string.rtk_cancel, (dialog, which) -> dialog.dismiss())
                            .setPositiveButton(R.string.rtk_ok, (dialog, which) -> {
                                // The checked position indexes rtk_app_file_browser_action. That
                                // entry is parsed as a URI and opened with ACTION_VIEW only if
                                // some app can handle it.
                                int position = listview.getCheckedItemPosition();
                                if (position >= 0) {
                                    String browserAction = getResources().getStringArray(R.array.rtk_app_file_browser_action)[position];
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(browserAction));
                                    if (browserIntent.resolveActivity(getContext().getPackageManager()) != null) {
                                        startActivity(browserIntent);
                                    }
                                }
                            });
            builder.show();
        }

        return true;
    }

}
