/*
 * Dialog that lists bundled asset files from one directory, filtered by extension, and reports the
 * tapped entry. The directory and extension come from the "fileDir" and "fileExtension" arguments
 * read in onCreate. onCreateDialog builds the list and fills the adapter from listFiles. On a
 * click it closes the dialog and passes the position and FileEntry to the listener given to
 * newInstance.
 */
package com.realsil.sdk.support.file;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.realsil.sdk.support.R;

import java.io.IOException;
import java.util.ArrayList;

import lib.core.util.log.debug.DebugLog;
import shared.core.lib.common.utility.FileUtils;

public class FileSelectDialogFragment extends DialogFragment {
    private String fileDir;
    private String fileExtension;
    /**
     * Set only by newInstance and not stored in the arguments. A fragment recreated by the system
     * therefore has no listener, and clicks just close the dialog.
     */
    private OnFileSelectedListener selectionListener;
    private FileListAdapter adapter;

    public FileSelectDialogFragment() {
        new Handler();
    }

    /**
     * Null args leave the fragment without arguments, so fileDir and fileExtension stay null.
     */
    public static FileSelectDialogFragment newInstance(Bundle args, OnFileSelectedListener l) {
        FileSelectDialogFragment f = new FileSelectDialogFragment();
        if (args != null) {
            f.setArguments(args);
        }
        f.selectionListener = l;

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            fileDir = mArgs.getString("fileDir");
            fileExtension = mArgs.getString("fileExtension");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rtksdk_title_select_file);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.rtksdk_fragment_select_file,
                null);
        ListView listView = contentView.findViewById(android.R.id.list);
        // The empty view shows whenever the adapter has no rows, including when listFiles returns
        // null.
        listView.setEmptyView(contentView.findViewById(android.R.id.empty));

        adapter = new FileListAdapter(getActivity());
        listView.setAdapter(adapter);
        builder.setView(contentView);
        final AlertDialog alertDialog = builder.create();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final FileEntry entry = adapter.getFileAt(position);
                // Null entries are ignored, and the dialog stays open.
                if (entry == null) {
                    return;
                }

                // The dialog closes before the listener runs.
                alertDialog.cancel();

                if (selectionListener != null) {
                    selectionListener.onFileSelected(position, entry);
                }
            }
        });

        ArrayList<FileEntry> files = listFiles(fileDir, fileExtension);
        adapter.setFiles(files);

        return alertDialog;
    }

    /**
     * Returns entries for files directly in the derived asset directory whose
     * FileUtils.getExtension value equals fileExtension exactly. It returns null when there is no
     * AssetManager, when no assets exist at that path, or when listing fails, and an empty list
     * when nothing matches.
     */
    private ArrayList<FileEntry> listFiles(String fileDir, String fileExtension) {
        AssetManager assetManager = getResources().getAssets();
        if (assetManager == null) {
            DebugLog.e("assetManager not supported");
            return null;
        }
        String path = "";
        if (!TextUtils.isEmpty(fileDir)) {
            // convert to path
            int pos = fileDir.lastIndexOf("/");
            if (pos != -1 && pos != 0) {
                path = fileDir.substring(0, pos);
            }
        }

        if (path == null) {
            DebugLog.e("path is null");
            return null;
        }

        DebugLog.d("path=" + path);
        try {
            ArrayList<FileEntry> files = new ArrayList<>();
            // AssetManager.list names only direct children, so subdirectories are not searched.
            String[] list = assetManager.list(path);
            if (list == null || list.length <= 0) {
                DebugLog.v("no asset file found");
                return null;
            }
            for (String f : list) {
                String fileName = FileUtils.getExtension(f);
                if (fileName != null && fileName.equals(fileExtension)) {
                    // Each entry stores the asset directory separately from the bare asset name.
                    files.add(new FileEntry(path, f));
                }
            }
            return files;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public interface OnFileSelectedListener {
        void onFileSelected(int index, FileEntry entry);
    }

    /**
     * This is an inner class, not a static one, so creating an instance needs an enclosing dialog
     * instance.
     */
    public class FileEntry {
        public String parentPath;
        public String fileName;

        public FileEntry(String parentPath, String fileName) {
            this.parentPath = parentPath;
            this.fileName = fileName;
        }
    }

    /**
     * Adapter over the asset entries. A null list counts as empty.
     */
    private class FileListAdapter extends BaseAdapter {
        private ArrayList<FileEntry> files;
        private Context context;


        public FileListAdapter(Context context) {
            this.context = context;
            files = new ArrayList<>();
        }

        public void setFiles(ArrayList<FileEntry> files) {
            this.files = files;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return files != null ? files.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FileItemViewHolder holder;

            if (convertView == null) {
                convertView = View.inflate(context, R.layout.rtksdk_file_item, null);
                holder = new FileItemViewHolder();
                holder.fileNameView = convertView.findViewById(R.id.file_name);
                holder.fileSizeView = convertView.findViewById(R.id.file_size);
                convertView.setTag(holder);
            } else {
                holder = (FileItemViewHolder) convertView.getTag();
            }

            // A real entry shows only its name. A null entry shows NA in both views.
            FileEntry file = files.get(position);
            if (file != null) {
                holder.fileNameView.setText(file.fileName);
            } else {
                holder.fileNameView.setText("NA");
                holder.fileSizeView.setText("NA");
            }

            return convertView;
        }

        /**
         * Returns the entry for a clicked row, the same object getItem returns.
         */
        public FileEntry getFileAt(int pos) {
            return files.get(pos);
        }
    }
}
