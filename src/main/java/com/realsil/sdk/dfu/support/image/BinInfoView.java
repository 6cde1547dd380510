/*
 * Shows details of a loaded firmware file by inflating the file-info layout into itself, exposing
 * its name, size, version and status views as public fields for callers to fill, and preparing a
 * vertical list of sub-files. The constructor binds subfileList before calling initSubfileList,
 * which depends on it.
 */
package com.realsil.sdk.dfu.support.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.dfu.support.R;

public class BinInfoView extends RelativeLayout {
    public TextView fileNameText;
    public LinearLayout fileSizeLayout;
    public TextView fileSizeText;
    public LinearLayout imageVersionLayout;
    public TextView newFwVersionText;
    public TextView fileStatusText;

    public RecyclerView subfileList;

    /**
     * Delegates with null attributes so both constructors share the same inflation.
     */
    public BinInfoView(Context context) {
        this(context, null);
    }

    public BinInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = View.inflate(getContext(), R.layout.rtk_dfu_view_file_info, this);
        fileNameText = view.findViewById(R.id.file_name);
        fileSizeLayout = view.findViewById(R.id.ll_file_size);
        fileSizeText = view.findViewById(R.id.file_size);
        imageVersionLayout = view.findViewById(R.id.ll_image_version);
        newFwVersionText = view.findViewById(R.id.newFwVersionTextView);
        fileStatusText = view.findViewById(R.id.file_status);
        subfileList = view.findViewById(R.id.lv_subfile);
        initSubfileList();
    }

    /**
     * Uses a vertical LinearLayoutManager and a SubFileInfoAdapter constructed with null as its
     * second argument; setHasFixedSize tells RecyclerView that adapter changes do not resize the
     * list itself.
     */
    public final void initSubfileList() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        subfileList.setLayoutManager(mLinearLayoutManager);
        subfileList.setHasFixedSize(true);
        SubFileInfoAdapter mSubVersionAdapter = new SubFileInfoAdapter(getContext(), null);
        subfileList.setAdapter(mSubVersionAdapter);
    }
}
