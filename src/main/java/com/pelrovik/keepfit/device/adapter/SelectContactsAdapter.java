/*
 * Presents contacts in a vertical list, each row showing a name, a phone number and a checkbox
 * bound to the item's checked flag. A row also shows a section header when its position appears in
 * positions, and the header text comes from the matching entry in titles, so both lists must stay
 * the same length and in the same order. Ticking a box toggles the model only while fewer than 100
 * contacts are checked or when unchecking. After a toggle the adapter sends the
 * SELECTCONTACTSACTIVITY_DATA_CHANGED broadcast through MyApplication.sdkClient.
 */
package com.pelrovik.keepfit.device.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import butterknife.BindView;

import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.ContactsInfo;
import com.pelrovik.keepfit.module.common.ItemListAdapter;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public final class SelectContactsAdapter extends ItemListAdapter<ContactsInfo> {

    public SelectContactsAdapter(Context context) {
        super(context);
    }

    // Section titles, each shown above the item at the matching entry of positions
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * Row positions that start a section, parallel to titles; if a position appears twice, indexOf
     * picks the first matching title.
     */
    public ArrayList<Integer> positions = new ArrayList<>();

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends ItemListAdapter.ItemHolder {

        @BindView(R.id.contacts_title)
        MaterialTextView contacts_title;
        @BindView(R.id.contacts_name)
        MaterialTextView contacts_name;
        @BindView(R.id.contacts_phone)
        MaterialTextView contacts_phone;
        @BindView(R.id.contacts_check)
        CheckBox contacts_check;

        ViewHolder() {
            super(R.layout.select_contacts_list_item);
        }

        @Override
        public void bindData(int position) {
            ContactsInfo contactsInfo = getItems().get(position);
            contacts_name.setText(contactsInfo.getName());
            contacts_phone.setText(contactsInfo.getPhone());
            contacts_check.setChecked(contactsInfo.getChecked());
            // A GONE header is reset explicitly, so a recycled row does not keep a header that
            // belonged to another position.
            if (positions.contains(position)) {
                contacts_title.setVisibility(View.VISIBLE);
                contacts_title.setText(titles.get(positions.indexOf(position)));
            } else {
                contacts_title.setVisibility(View.GONE);
            }

            // The click handler uses the position captured at bind time, and it counts the checked
            // contacts across the whole list on every tap.
            contacts_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<ContactsInfo> contactsInfos = getItems();
                    ArrayList<ContactsInfo> selectList = new ArrayList<>();
                    for (ContactsInfo info : contactsInfos) {
                        //把已经选中的加入到List中
                        if (info.getChecked()) {
                            selectList.add(info);
                        }
                    }
                    // Example: with 99 contacts checked, ticking a new one is allowed and makes
                    // 100; at 100 checked, only unchecking an already checked contact passes this
                    // test.
                    if (selectList.size() < 100 || getItems().get(position).getChecked()) {
                        getItems().get(position).setChecked(!getItems().get(position).getChecked());
                        MyApplication.sdkClient.sendBroadcast(new Intent("SELECTCONTACTSACTIVITY_DATA_CHANGED"));
                    } else {
                        // The CheckBox has already flipped its own visual state before onClick
                        // runs, so it is reset to the unchanged model value before the limit
                        // message is shown.
                        contacts_check.setChecked(getItems().get(position).getChecked());
                        ToastUtils.show(getString(R.string.select_most_emergency_call));
                    }
                }
            });

        }
    }
}
