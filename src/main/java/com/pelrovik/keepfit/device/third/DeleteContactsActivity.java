/*
 * Shows the contacts stored under the device_contacts preference, lets the user check some of
 * them, and removes the checked ones from that stored list. Once the contacts permission is
 * granted, loadSavedContacts parses the stored JSON into allContacts, copies it into
 * filteredContacts and calls refreshList. refreshList sorts by letter, records where each letter
 * section starts in the adapter's titles and positions lists, and builds one side bar view per
 * section. Searching narrows filteredContacts and runs refreshList again, while the side bar touch
 * handler and the scroll listener keep currentLetterIndex in step with the list through those same
 * positions. Deleting writes the unchecked contacts back, reloads them and sends a change
 * broadcast.
 */
package com.pelrovik.keepfit.device.third;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import butterknife.BindView;

import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.adapter.SelectContactsAdapter;
import com.pelrovik.keepfit.entity.ContactsInfo;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.ActivityStack;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 删除联系人
 */
public final class DeleteContactsActivity extends MyActivity {
    @BindView(R.id.centerTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.select_all)
    RelativeLayout select_all;
    @BindView(R.id.push_data)
    RelativeLayout push_data;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.side_bar)
    LinearLayout side_bar;
    @BindView(R.id.search_et)
    AppCompatEditText search_et;
    @BindView(R.id.push_data_count)
    MaterialTextView push_data_count;

    /**
     * Every contact parsed from storage; each load replaces it with a new list rather than
     * clearing it.
     */
    ArrayList<ContactsInfo> allContacts = new ArrayList<>();
    /**
     * The subset handed to the adapter; it holds the same objects as allContacts, so a check mark
     * on one of them is seen when the delete handler walks allContacts.
     */
    ArrayList<ContactsInfo> filteredContacts = new ArrayList<>();
    private SelectContactsAdapter adapter;
    private BroadcastReceiver dataChangedReceiver;
    /**
     * Section start last chosen from the side bar; it is also set when scrolling to a row below
     * the visible range.
     */
    private int targetPosition = 0;
    /**
     * Index into adapter.titles of the section at the top of the list; it is -1 until the first
     * refreshList sets it to 0.
     */
    private int currentLetterIndex=-1;
    private Boolean isAutoScrolling;

    /**
     * 生成右侧字母导航
     */
    private void buildSideBar() {
        // One view per section title, in section order, so the touch handler can map a fraction of
        // the bar's height to a title index.
        for (int i = 0; i < adapter.titles.size(); i++) {
            final View itemView = View.inflate(this, R.layout.item_side, null);
            final TextView textView = itemView.findViewById(R.id.title);
            textView.setText(adapter.titles.get(i));
            side_bar.addView(itemView);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Hiding needs the focused view's window token; when nothing has focus there is nothing to
        // hide.
        final View view = getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void loadSavedContacts() {
        filteredContacts.clear();
        // A missing key falls back to "[]", which parses to an empty list and makes refreshList
        // show the cannot-get-contacts toast.
        final String json = PreferenceStore.getInstance("device_contacts").get("contacts", "[]").toString();
        Gson gson = new Gson();
        allContacts = gson.fromJson(json, new TypeToken<ArrayList<ContactsInfo>>() {
        }.getType());
        // Check marks are cleared so no selection survives a reload, including the reload after
        // saveContacts.
        if(allContacts.size()!=0){
            for (int i = 0; i < allContacts.size(); i++) {
                allContacts.get(i).setChecked(false);
            }
        }
        filteredContacts.addAll(allContacts);
        refreshList();
        // Runs after refreshList has passed the list to the adapter, because the count is read
        // from adapter.getItems().
        updateSelectedCount();
    }

    private void refreshList() {
        // Reset before the section lists are rebuilt; the scroll listener corrects it once the
        // list moves.
        currentLetterIndex = 0;
        adapter.titles.clear();
        adapter.positions.clear();
        // Old letter views are dropped so buildSideBar does not append a second set.
        side_bar.removeAllViews();
        // An empty result is still passed to the adapter, so rows left over from an earlier search
        // are replaced.
        if(filteredContacts.size()==0){
            ToastUtils.show(getString(R.string.cant_get_contacts));
            adapter.setItems(filteredContacts);
        }else{
            // Sorting by letter keeps each section together; Collections.sort is stable, so
            // contacts that share a letter keep their stored order.
            Collections.sort(filteredContacts, new Comparator<ContactsInfo>() {
                @Override
                public int compare(ContactsInfo p1, ContactsInfo p2) {
                    return p1.getLetter().compareTo(p2.getLetter());
                }
            });

            // A section starts at index 0 and wherever the letter differs from the previous one.
            // For letters A, A, B, D this gives titles A, B, D and positions 0, 2, 3.
            for (int index = 0; index < filteredContacts.size(); index++) {
                final ContactsInfo person = filteredContacts.get(index);
                if (index == 0) {
                    adapter.titles.add(person.getLetter());
                    adapter.positions.add(0);
                } else {
                    if (!person.getLetter().equals(filteredContacts.get(index - 1).getLetter())) {
                        adapter.titles.add(person.getLetter());
                        adapter.positions.add(index);
                    }
                }
            }
            // Must come after the loop, since buildSideBar reads the finished titles list.
            buildSideBar();
            adapter.setItems(filteredContacts);
        }
    }

    private void updateSideBarIndex() {
        // Adapter position of the topmost attached child, taken as the row now at the top.
        final int firstVisibleItemPosition = recycler_view.getChildLayoutPosition(recycler_view.getChildAt(0));
        // With positions 0, 2, 3 and row 2 at the top, the loop stops at i = 1, the B section.
        for (int i = 0; i < adapter.positions.size(); i++) {
            // The last section matches from its start to the end of the list.
            if (firstVisibleItemPosition >= adapter.positions.get(i) && (i + 1 > adapter.positions.size() - 1 || firstVisibleItemPosition < adapter.positions.get(i + 1))) {
                if (i != currentLetterIndex) {
                    currentLetterIndex = i;
                }
                break;
            }
        }
    }

    private void updateSelectedCount() {
        // Counts only the items now shown, so the figure follows the current search result.
        final List<ContactsInfo> allItems = adapter.getItems();
        List<ContactsInfo> selectedList = new ArrayList<>();
        for (ContactsInfo item : allItems) {
            if (item.getChecked() == true) {
                selectedList.add(item);
            }
        }
        // Shown against a limit of 100, the same limit the select-all handler enforces.
        push_data_count.setText(selectedList.size() + "/100");
    }


    @Override
    protected void initData() {
        // Contacts load only when every requested permission is granted; any exception during
        // loading is printed and the list stays empty.
        XXPermissions.with(ActivityStack.getInstance().getTopActivity())
                // 申请单个权限
                .permission(Manifest.permission.READ_CONTACTS)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            try {
                                loadSavedContacts();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // The screen closes either way; when the user has chosen not to be asked
                        // again, the permission settings page is opened first.
                        if (never) {
                            ToastUtils.show(R.string.request_short_contacts_permission);
                            // 如果用户勾选了不再次申请，那么就需要将用户引导到权限设置页面，让用户手动授权
                            XXPermissions.gotoPermissionSettings(ActivityStack.getInstance().getTopActivity(), false);
                            finish();
                        } else {
                            ToastUtils.show(R.string.request_long_contacts_permission);
                            // 如果用户拒绝了权限申请，请不要重复申请，否则用户可能会勾选不再提示的按钮
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {
        // The SELECTCONTACTSACTIVITY_DATA_CHANGED broadcast only recomputes the selected count;
        // the receiver is unregistered in onDestroy.
        final IntentFilter filter = new IntentFilter();
        filter.addAction("SELECTCONTACTSACTIVITY_DATA_CHANGED");
        dataChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateSelectedCount();
            }
        };
        MyApplication.sdkClient.registerReceiver(dataChangedReceiver, filter);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }

        });

        // The touch Y is scaled to a title index: with a 500 px bar, 5 titles and a touch at y =
        // 230, 230 / 500 * 5 = 2.3 truncates to 2. Touches above or below the bar are clamped to
        // the first or last title.
        side_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //根据Y坐标，获取字母索引
                int index = (int) (event.getY() / side_bar.getHeight() * adapter.titles.size());
                //数组越界处理
                if (index > adapter.titles.size() - 1) {
                    index = adapter.titles.size() - 1;
                }
                if (index < 0) {
                    index = 0;
                }
                // The list scrolls only when the touch enters a different section; with no
                // sections the index ends at 0, the positions check fails and nothing scrolls.
                if (index != currentLetterIndex && index < adapter.positions.size()) {
                    //移动的时候记录当前滑动到的位置
                    currentLetterIndex = index;
                    //获取该索引代表字母在数据集合内的位置
                    targetPosition = adapter.positions.get(currentLetterIndex);
                    isAutoScrolling = false;
                    scrollToPosition(recycler_view, targetPosition != -1 ? targetPosition : 0);
                }
                // Returning true consumes each touch event, so the rest of the gesture keeps
                // arriving here.
                return true;
            }
        });

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps currentLetterIndex matched to the top row, so the touch handler does not
                // skip a section it takes as already current.
                updateSideBarIndex();
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored; returning false lets the default handling run
                // as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    final String searchStr = search_et.getText().toString();
                    filteredContacts.clear();
                    if (!searchStr.equals("")) {
                        for (ContactsInfo person : allContacts) {
                            // String.contains is case-sensitive and matches any part of the name.
                            if (person.getName().contains(searchStr)) {
                                filteredContacts.add(person);
                            }
                        }
                        refreshList();
                    } else {
                        // An empty query restores the full list.
                        filteredContacts.addAll(allContacts);
                        refreshList();
                    }
                }
                return false;
            }
        });

        //删除通讯录
        push_data.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Walks allContacts, not the filtered list, so contacts hidden by a search are
                // kept unless they were checked.
                final List<ContactsInfo> allItems = allContacts;
                ArrayList<ContactsInfo> selectedList = new ArrayList<>();
                for (ContactsInfo item : allItems) {
                    // Whatever its name, selectedList collects the contacts to keep.
                    if (item.getChecked() == false) {
                        selectedList.add(item);
                    }
                }

                // If nothing is checked, the kept list is as long as the full list, and nothing
                // is saved.
                if(allItems.size()-selectedList.size()<=0){
                    ToastUtils.show(getString(R.string.delete_top_end));
                }else{
                    // Only the unchecked contacts are written back, which drops every checked one.
                    saveContacts(selectedList);
                }

            }
        });

        select_all.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                List<ContactsInfo> items = adapter.getItems();
                // Select-all is refused outright when more than 100 rows are shown; it does not
                // check the first 100.
                if (items.size()>100){//判断联系人数量是否大于100个
                    ToastUtils.show(getString(R.string.full_contacts));
                }else{
                    if(items.size()>0){
                        //全部选中
                        for (int i = 0; i < items.size(); i++) {
                            adapter.getItems().get(i).setChecked(true);
                        }
                        // Rows are redrawn and the count is refreshed only after all flags are
                        // set.
                        adapter.notifyDataSetChanged();
                        updateSelectedCount();
                    }
                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_contacts;
    }

    @Override
    protected void initView() {
        // refreshList and buildSideBar read and write this adapter's titles and positions lists,
        // so it has to exist before any load.
        adapter = new SelectContactsAdapter(this);
        recycler_view.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListeners.
        MyApplication.sdkClient.unregisterReceiver(dataChangedReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!DeviceStateHelper.isConnected()) {
        }
    }

    /**
     * A row above or below the visible range is reached with smoothScrollToPosition, and a visible
     * row is brought to the top by scrolling by its child's top offset. For visible rows 10 to 18
     * and target 13, movePosition is 3 and the list scrolls by child 3's top.
     */
    private void scrollToPosition(RecyclerView recyclerView, int position) {
        final int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        final int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstVisibleItemPosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            final int movePosition = position - firstVisibleItemPosition;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePosition).getTop());
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            targetPosition = position;
        }
    }

    /**
     * Overwrites the stored list, then reloads it through loadSavedContacts, which clears every
     * check mark and rebuilds the side bar. The broadcast afterwards tells other listeners that
     * the stored contacts changed.
     */
    private void saveContacts(ArrayList<ContactsInfo> contactsInfos){
        final Gson gson = new Gson();
        final String json = gson.toJson(contactsInfos);
        // Same store and key that loadSavedContacts reads.
        PreferenceStore.getInstance("device_contacts").put("contacts", json);
        loadSavedContacts();
        // This action differs from the one registered in initListeners, so it does not trigger
        // this screen's own receiver.
        MyApplication.sdkClient.sendBroadcast(new Intent("DELETECONTACTSACTIVITY_DATA_CHANGED"));
    }

    @Override
    public boolean isBluetoothEnabled() {
        return true;
    }

}
