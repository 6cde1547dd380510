/*
 * Shows image paths in a three-column grid, where each cell loads its path with Glide and ticks
 * its checkbox when that path is in the selection list passed to the constructor.
 */
package com.pelrovik.keepfit.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.ItemListAdapter;
import com.pelrovik.keepfit.module.http.glide.GlideApp;

import java.util.List;

public final class PhotoAdapter extends ItemListAdapter<String> {

    /**
     * Kept as given, not copied, so changes the caller makes to this list are seen the next time a
     * cell binds.
     */
    private final List<String> selectedPaths;

    public PhotoAdapter(Context context, List<String> selectedPaths) {
        super(context);
        this.selectedPaths = selectedPaths;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Parent and viewType are ignored; every cell uses the same holder, which passes
        // R.layout.item_photo to ItemHolder.
        return new ViewHolder();
    }

    final class ViewHolder extends ItemListAdapter<String>.ItemHolder {

        @BindView(R.id.item_photo_check)  CheckBox mCheckBox;
        @BindView(R.id.item_photo_image)  ImageView mImageView;

        ViewHolder() {
            super(R.layout.item_photo);
        }

        @Override
        public void bindData(int position) {
            GlideApp.with(getContext())
                    .load(getItem(position))
                    .into(mImageView);
            // Matching uses String equality on the path, so a cell is ticked when any selected
            // entry has the same text.
            mCheckBox.setChecked(selectedPaths.contains(getItem(position)));
        }
    }
}
