/*
 * Lets the user pick phone contacts and push the checked ones to a connected BLE device. After
 * READ_CONTACTS is granted, a background thread reads every contact into allContacts and checks
 * those saved in the "device_contacts" store, then posts back to the UI thread to sort and group
 * the list and build the letter side bar. The side bar, scroll listener and search box all work
 * off the titles and positions lists that refreshList fills in the adapter. Pushing sends command
 * 0, then commands 1 and 2 for each checked contact, then command 3, each step started from the
 * previous step's callback.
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

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.adapter.SelectContactsAdapter;
import com.pelrovik.keepfit.device.service.callback.MultiCallback;
import com.pelrovik.keepfit.entity.ContactsInfo;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.ActivityStack;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.system.ContactsProvider;
import com.clj.fastble.data.BleDevice;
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

public final class SelectContactsActivity extends MyActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    AppCompatEditText search_et;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.side_bar)
    LinearLayout side_bar;
    @BindView(R.id.select_all)
    RelativeLayout select_all;
    @BindView(R.id.push_data)
    RelativeLayout push_data;
    @BindView(R.id.push_data_count)
    MaterialTextView push_data_count;


    private SelectContactsAdapter adapter;

    /**
     * Master list read from the phone; search filters from it, and the checked flags live on these
     * objects, so shownContacts holds the same instances.
     */
    ArrayList<ContactsInfo> allContacts = new ArrayList<>();
    /**
     * The subset currently handed to the adapter; refreshList sorts it in place.
     */
    ArrayList<ContactsInfo> shownContacts = new ArrayList<>();
    private BroadcastReceiver dataChangedReceiver;
    private BroadcastReceiver deleteReceiver;

    private int scrollTargetPosition = 0;
    /**
     * Index into adapter.titles and adapter.positions of the group at the top of the list; starts
     * at -1 and is reset to 0 on every refreshList. The side-bar touch handler only scrolls when
     * the touched index differs from it.
     */
    private int currentLetterIndex = -1;
    private Boolean ignoreScroll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contacts;
    }

    /**
     * Inflates one side-bar label per group letter in adapter.titles. The side bar must be emptied
     * first, or the labels pile up; refreshList does that.
     */
    private void buildSideBar(){
        for (int i = 0; i < adapter.titles.size(); i++) {
            View inflate = View.inflate(this, R.layout.layout_side_text_view, null);
            ((TextView) inflate.findViewById(R.id.text_view)).setText(adapter.titles.get(i));
            // Labels are added in titles order, so the side-bar touch handler can map an evenly
            // split height back to a titles index.
            side_bar.addView(inflate);
        }
    }

    private void hideKeyboard(){
        // With no focused view there is no window token to use, so the keyboard is left alone.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null){
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Rebuilds the grouping from shownContacts and touches views, so callers on worker threads
     * post it to the UI thread. For sorted letters A, A, B, D it records titles [A, B, D] and
     * positions [0, 2, 3]. On an empty list it shows a toast, hands the empty list to the adapter
     * and leaves the side bar empty.
     */
    private void refreshList(){

        currentLetterIndex =0;
        adapter.titles.clear();
        adapter.positions.clear();
        // Clearing the old labels here keeps buildSideBar from adding a second set.
        side_bar.removeAllViews();

        if (shownContacts.size() == 0){
            ToastUtils.show(getString(R.string.no_contacts_title));
            adapter.setItems(shownContacts);
        }else {
            // The sort must come before the grouping loop, which only detects a new group when a
            // letter differs from the previous one.
            Collections.sort(shownContacts, new Comparator<ContactsInfo>() {
                @Override
                public int compare(ContactsInfo contactsInfo, ContactsInfo t1) {
                    return contactsInfo.getLetter().compareTo(t1.getLetter());
                }
            });

            // Record each letter and the position where its group starts
            for (int i1 = 0; i1 < shownContacts.size(); i1++) {
                ContactsInfo contactsInfo = shownContacts.get(i1);
                if (i1 ==0){
                    adapter.titles.add(contactsInfo.getLetter());
                    adapter.positions.add(0);
                }else if (!contactsInfo.getLetter().equals(shownContacts.get(i1 - 1).getLetter())){
                    adapter.titles.add(contactsInfo.getLetter());
                    adapter.positions.add(i1);
                }
            }

            buildSideBar();

            adapter.setItems(shownContacts);

        }


    }

    private void updateSideBarSelection(){
        // Uses the layout position of the first attached child as the top row.
        View topChild = recycler_view.getChildAt(0);
        int childAdapterPosition = recycler_view.getChildLayoutPosition(topChild);
        for (int i = 0; i < adapter.positions.size(); i++) {
            // Finds the group whose start is at or before the top row and whose next start is
            // after it; the last group has no upper bound. With positions [0, 2, 3], a top row of
            // 2 gives index 1 and a top row of 7 gives index 2.
            if (childAdapterPosition >= adapter.positions.get(i) && (i+1 > adapter.positions.size() - 1 || childAdapterPosition < adapter.positions.get(i + 1))) {
                if (i != currentLetterIndex) {
                    currentLetterIndex = i;
                }
                break;
            }
        }
    }

    private void updateSelectedCount(){
        // Counts checked items among those the adapter holds, so checked contacts hidden by a
        // search are not counted.
        List<ContactsInfo> items = adapter.getItems();
        List<ContactsInfo> collect = new ArrayList<>();
        for (ContactsInfo item : items) {
            if (item.getChecked()){
                collect.add(item);
            }
        }


        // The 100 matches the limit enforced by the select-all handler.
        push_data_count.setText(collect.size() + "/" + 100);
    }

    @Override
    protected void initView() {
        // Contacts are only loaded when every requested permission is granted; on a partial grant
        // nothing happens.
        XXPermissions.with(ActivityStack.getInstance().getTopActivity())
                .permission(Manifest.permission.READ_CONTACTS)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> permissions, boolean all) {
                        if (all){
                            showLoading();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        shownContacts.clear();
                                        // Reading runs off the UI thread; only the posted block
                                        // below touches views.
                                        allContacts = ContactsProvider.readContacts(SelectContactsActivity.this);

                                        String fromJson = PreferenceStore.getInstance("device_contacts").get("contacts","[]").toString();
                                        // A missing entry defaults to "[]", giving an empty list.
                                        // Matching uses contains, so it depends on how
                                        // ContactsInfo defines equality.
                                        ArrayList<ContactsInfo> savedList = new Gson().fromJson(fromJson, new TypeToken<ArrayList<ContactsInfo>>() {}.getType());
                                        if (savedList.size() != 0){
                                            for (int i = 0; i < allContacts.size(); i++) {
                                                if (savedList.contains(allContacts.get(i))){
                                                    allContacts.get(i).setChecked(true);
                                                }
                                            }
                                        }
                                        shownContacts.addAll(allContacts);

                                        // Posting through a view runs refreshList and the count
                                        // update on the UI thread after the list is filled.
                                        mTitleBar.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                refreshList();
                                                updateSelectedCount();
                                                hideLoading();
                                            }
                                        });

                                    }catch (Throwable e){
                                        e.printStackTrace();
                                        hideLoading();
                                    }
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // Both branches close the screen; a permanent denial first opens the app's
                        // permission settings.
                        if (never) {
                            ToastUtils.show(R.string.common_permission_fail);
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(ActivityStack.getInstance().getTopActivity(), false);
                            finish();

                        } else {
                            ToastUtils.show(R.string.common_permission_hint);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {

        // Both receivers are registered through MyApplication.sdkClient and unregistered in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SELECTCONTACTSACTIVITY_DATA_CHANGED");
        dataChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Another screen signals a change in selection, and only the counter is refreshed.
                updateSelectedCount();
            }
        };
        MyApplication.sdkClient.registerReceiver(dataChangedReceiver, intentFilter);

        IntentFilter deleteFilter = new IntentFilter();
        deleteFilter.addAction("DELETECONTACTSACTIVITY_DATA_CHANGED");
        deleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                showLoading();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Contacts are not re-read here; the existing allContacts is reused
                            // and only its checked flags are reset from the store.
                            shownContacts.clear();


                            String fromJson = PreferenceStore.getInstance("device_contacts").get("contacts","[]").toString();
                            ArrayList<ContactsInfo> savedList = new Gson().fromJson(fromJson, new TypeToken<ArrayList<ContactsInfo>>() {}.getType());
                            for (ContactsInfo contact : allContacts) {
                                contact.setChecked(false); // a contact deleted there is no longer selected here
                            }
                            if (savedList.size() != 0){
                                for (int i = 0; i < allContacts.size(); i++) {
                                    if (savedList.contains(allContacts.get(i))){
                                        allContacts.get(i).setChecked(true);
                                    }
                                }
                            }
                            // Refilling with allContacts drops any active search filter.
                            shownContacts.addAll(allContacts);

                            mTitleBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    refreshList();
                                    updateSelectedCount();
                                    hideLoading();
                                }
                            });

                        }catch (Throwable e){
                            e.printStackTrace();
                            hideLoading();
                        }
                    }
                }).start();
            }
        };
        MyApplication.sdkClient.registerReceiver(deleteReceiver, deleteFilter);

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // The delete screen reports back through the DELETECONTACTSACTIVITY_DATA_CHANGED
                // broadcast handled above.
                openActivity(DeleteContactsActivity.class);
            }

            @Override
            public void onTitleClick(View v) {
            }
        });

        side_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Splits the bar height evenly across the titles. With a height of 600, 6 titles
                // and y = 250, this gives 250 / 600 * 6 = 2.5, so index 2. Touches above or below
                // the bar are clamped to the first or last title.
                int i = (int) (motionEvent.getY() / side_bar.getHeight()*adapter.titles.size());
                if (i > adapter.titles.size()-1) { // 防止越界
                    i = adapter.titles.size() - 1;
                }
                if (i < 0) {
                    i = 0;
                }
                // With no titles, i ends at 0 but positions is empty, so nothing scrolls.
                if (i != currentLetterIndex && i < adapter.positions.size()){
                    currentLetterIndex = i;

                    scrollTargetPosition = adapter.positions.get(currentLetterIndex);

                    ignoreScroll = false;
                    scrollToPosition(recycler_view, scrollTargetPosition != -1 ? scrollTargetPosition : 0);
                }
                // Returning true consumes the gesture, so move events keep arriving while the
                // finger slides along the bar.
                return true;
            }
        });

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps currentLetterIndex in step with manual scrolling, so a touch on the
                // current letter does not scroll again.
                updateSideBarSelection();
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Filtering only runs on the keyboard's search action, not on every keystroke.
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard();

                    String keyword = search_et.getText().toString();

                    shownContacts.clear();

                    if (!keyword.equals("")){
                        for (ContactsInfo contactsInfo : allContacts) {
                            // String.contains is case-sensitive and matches anywhere in the name.
                            if (contactsInfo.getName().contains(keyword)){
                                shownContacts.add(contactsInfo);
                            }
                        }

                        refreshList();
                    }else {


                        shownContacts.addAll(allContacts);


                        refreshList();
                    }
                }
                return false;
            }
        });

        // The adapter is only created here, and refreshList and the side-bar handler dereference
        // it.
        adapter = new SelectContactsAdapter(this);
        recycler_view.setAdapter(adapter);

        push_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("正在导入联系人");
                // Only checked contacts the adapter holds are sent, so checked contacts filtered
                // out by a search are skipped.
                List<ContactsInfo> items = adapter.getItems();
                ArrayList<ContactsInfo> collect = new ArrayList<>();
                for (ContactsInfo item : items) {
                    if (item.getChecked()){
                        collect.add(item);
                    }
                }

                if (collect.size() != 0){

                    BleDevice device = bleBinder.getDevice();
                    // Command 0 with zero counts and no data opens the sync. A value of 1 starts
                    // the per-contact chain at index 0. Any other value, or onStart, which this
                    // callback set treats as failure, ends it with a message.
                    bleBinder.sendContactSyncCommand(device, 0, 0, 0, null, new MultiCallback() {

                        @Override
                        public void onValue(int value) {
                            if (value==1){
                                sendContactAt(collect, device, 0);
                            }else {
                                hideLoading();
                                showMessage("同步失败,请重试");
                            }
                        }

                        @Override
                        public void onStart() {
                            hideLoading();
                            showMessage("同步失败,请重试");
                        }

                        @Override
                        public void onEnd() {

                        }
                    });

                    // Runs right after command 0 is issued without waiting for its result, so the
                    // selection is stored whatever the sync outcome.
                    saveContacts(collect);

                }else {
                    ToastUtils.show(getString(R.string.invalid_cellphone_list));
                }

            }
        });

        select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ContactsInfo> items = adapter.getItems();
                // More than 100 items checks nothing at all; exactly 100 is allowed. Only the
                // items the adapter holds are checked.
                if (items.size() > 100){
                    ToastUtils.show(R.string.select_contacts_max_number);
                }else {
                    if (items.size()>0){
                        for (int i = 0; i < items.size(); i++) {
                            adapter.getItems().get(i).setChecked(true);
                        }
                        adapter.notifyDataSetChanged();
                        updateSelectedCount();
                    }
                }

            }
        });

    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.sdkClient.unregisterReceiver(dataChangedReceiver);
        MyApplication.sdkClient.unregisterReceiver(deleteReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!DeviceStateHelper.isConnected()){
        }
    }

    /**
     * Positions come from the first and last attached children.
     */
    private void scrollToPosition(RecyclerView recyclerView, int position) {
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // A target above the visible range, or below it, is left to smoothScrollToPosition.
        if (position < firstVisibleItemPosition) {
            // 如果目标位置在第一个可见项之前，直接平滑滚动到目标位置
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // 如果目标位置在可见项范围内，计算距离并平滑滚动
            int movePosition = position - firstVisibleItemPosition;
            // For a visible target, scrolling by its top offset brings that row to the top. With a
            // first visible row of 10 and a target of 12, child 2 is used.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                View child = recyclerView.getChildAt(movePosition);
                int topEdge = child.getTop();
                recyclerView.smoothScrollBy(0, topEdge);
            }
        } else {
            // 如果目标位置在最后一个可见项之后，平滑滚动到目标位置
            recyclerView.smoothScrollToPosition(position);
            // Only the scroll-below case stores the target here.
            scrollTargetPosition = position;
        }
    }

    private void saveContacts(ArrayList<ContactsInfo> collect) {
        Gson gson = new Gson();
        // Overwrites the stored selection; initView and the delete receiver read it back to
        // restore checks.
        String json = gson.toJson(collect);
        PreferenceStore.getInstance("device_contacts").put("contacts", json);
    }

    // Sends the phone number, then the name, of each contact in turn
    private void sendContactAt(ArrayList<ContactsInfo> list, BleDevice device, int current) {


        // Steps through the list by recursion from callbacks. Command 1 carries the phone bytes
        // with the list size and index, its onEnd sends command 2 with the name bytes, and that
        // onEnd moves on to current + 1. For two contacts the order is 1, 2, 1, 2, then command 3
        // in finishSync. An onStart failure hides the loading view and the chain stops, since no
        // further call is made.
        if (current >= list.size()) {
            LogUtils.e( "通讯录同步完成");
            finishSync(device);
        } else {
          ContactsInfo contact = list.get(current);
          String name = contact.getName();
          String phone = contact.getPhone();

          // getBytes uses the platform default charset.
          bleBinder.sendContactSyncCommand(device, 1, list.size(), current, phone.getBytes(), new MultiCallback() {
              @Override
              public void onValue(int value) {

              }

              @Override
              public void onStart() {
                  hideLoading();
                  LogUtils.e( phone + " 数据同步发送失败");
              }

              @Override
              public void onEnd() {
                  LogUtils.e(phone + " 数据同步发送成功");
                    bleBinder.sendContactSyncCommand(device, 2, list.size(), current, name.getBytes(), new MultiCallback() {
                        @Override
                        public void onValue(int value) {

                        }

                        @Override
                        public void onStart() {
                            hideLoading();
                            LogUtils.e( name + " 数据同步发送失败");
                        }

                        @Override
                        public void onEnd() {
                            LogUtils.e( name + " 数据同步发送成功");
                            sendContactAt(list, device, current+1);
                        }
                    });

              }
          });
        }
    }
    private void finishSync(BleDevice device){
        // Command 3, with zero counts and no data, closes the sync; the success message is shown
        // only from onEnd.
        bleBinder.sendContactSyncCommand(device, 3, 0, 0, null, new MultiCallback() {
            @Override
            public void onValue(int value) {

            }

            @Override
            public void onStart() {
                hideLoading();
                LogUtils.e(" 数据同步发送结束失败");
            }

            @Override
            public void onEnd() {
                LogUtils.e( " 数据同步发送结束");
                hideLoading();
                showMessage("同步通讯录成功");
            }
        });
    }
}
