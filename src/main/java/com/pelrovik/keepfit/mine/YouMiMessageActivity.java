/*
 * Shows a message center with three expandable rows for system, activity and medal messages, built
 * from message data already held in the shared JsonBody instance. initView fills a
 * TemplateListAdapter with per-column value lists keyed by view id. Tapping a row toggles its
 * arrow tag and fills a nested list with that category's messages. Tapping a nested message
 * toggles its time line and, if its unread mark is visible, posts a mark-read request. When the
 * server accepts it, the callback sets the message's read flag, writes the list back into JsonBody
 * and flags MineState as changed.
 */
package com.pelrovik.keepfit.mine;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.JsonBody;
import com.pelrovik.keepfit.entity.MessageInfo;
import com.pelrovik.keepfit.mine.adapter.TemplateListAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.Response;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class YouMiMessageActivity extends MyActivity {
    /**
     * The three categories are read once in initView from the shared JsonBody instance and are not
     * refreshed here, so later changes only show after the activity is rebuilt.
     */
    MessageInfo.Messages systemMessages;
    MessageInfo.Messages activityMessages;
    MessageInfo.Messages medalMessages;
    /**
     * Kept so MarkReadCallback can write updated lists back into the same shared instance the
     * categories were read from.
     */
    JsonBody jsonBody;
    @BindView(R.id.lv_expand)
    ListView listView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_mi_message;
    }

    @Override
    protected void initView() {
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        jsonBody = JsonBody.getInstance();
        MessageInfo messageInfo = jsonBody.getBody().getMessageInfo();
        systemMessages = messageInfo.getSystemMessages();
        activityMessages = messageInfo.getActivityMessages();
        medalMessages = messageInfo.getMedalMessages();
        // listMap maps each view id of the row layout to a list with one value per row. The single
        // list below is reused as a scratch buffer, so each put stores a shallow clone; clearing
        // afterwards then leaves the stored copy intact.
        Map listMap = new HashMap<>();
        ArrayList list = new ArrayList<>();
        list.add(R.mipmap.ic_system_message);
        list.add(R.mipmap.ic_activity_message);
        list.add(R.mipmap.ic_medal_message);
        listMap.put(R.id.title_icon, list.clone());
        list.clear();
        list.add("tx系统消息");
        list.add("tx活动消息");
        list.add("tx勋章消息");
        listMap.put(R.id.title, list.clone());
        list.clear();
        // The arrow column gets a single closed-arrow entry rather than one per row.
        list.add(R.mipmap.ns_close);
        listMap.put(R.id.ns, list.clone());
        list.clear();
        // getObj() picks the row's text: above zero gives the bare "tx" prefix, while zero or less
        // gives the "no messages yet" line.
        if (systemMessages.getObj() > 0) {
            list.add("tx");
        }else{
            list.add("tx暂时没有信息噢~");
        }
        if (activityMessages.getObj() > 0) {
            list.add("tx");
        }else{
            list.add("tx暂时没有信息噢~");
        }
        if (medalMessages.getObj() > 0) {
            list.add("tx");
        }else{
            list.add("tx暂时没有信息噢~");
        }
        listMap.put(R.id.msg, list.clone());
        list.clear();
        // Each pass counts entries whose readFlag is false and stores "tx<count>,sw" when some are
        // unread, else "tx<count>,ns". For example, two unread system messages give "tx2,sw" and
        // none gives "tx0,ns". The count comes from the list size here, while expansion below uses
        // getObj().
        for (int i = 0; i < 3; i++) {
            List<MessageInfo.Messages.MList> messages;
            int length;
            int count;
            switch (i){
                case 0:
                    messages = systemMessages.getList();
                    length = messages.size();
                    count = 0;
                    for (int j = 0; j < length; j++) {
                        if (!messages.get(j).getReadFlag()) {
                            count++;
                        }
                    }
                    list.add("tx" + count + "," + (count > 0 ? "sw" : "ns"));
                    break;
                case 1:
                    messages = activityMessages.getList();
                    length = messages.size();
                    count = 0;
                    for (int j = 0; j < length; j++) {
                        if (!messages.get(j).getReadFlag()) {
                            count++;
                        }
                    }
                    list.add("tx" + count + "," + (count > 0 ? "sw" : "ns"));
                    break;
                case 2:
                    messages = medalMessages.getList();
                    length = messages.size();
                    count = 0;
                    for (int j = 0; j < length; j++) {
                        if (!messages.get(j).getReadFlag()) {
                            count++;
                        }
                    }
                    list.add("tx" + count + "," + (count > 0 ? "sw" : "ns"));
                    break;
            }
        }
        listMap.put(R.id.new_msg_count, list.clone());
        list.clear();
        // The id list passed alongside listMap names the five columns filled above.
        list.add(R.id.title);
        list.add(R.id.title_icon);
        list.add(R.id.msg);
        list.add(R.id.ns);
        list.add(R.id.new_msg_count);
        TemplateListAdapter adapter = new TemplateListAdapter(this, R.layout.adapter_expand_list, listMap, list);
        listView.setAdapter(adapter);
        // The listener holds the activity so its nested listeners can reach the category fields,
        // jsonBody and listView.
        listView.setOnItemClickListener(new ExpandClickListener(this));
    }

    @Override
    protected void initData() {
    }

    /**
     * Expands or collapses a category row, building a fresh nested list of that category's
     * messages each time it opens.
     */
    class ExpandClickListener implements AdapterView.OnItemClickListener {
        final YouMiMessageActivity activity;

        ExpandClickListener(YouMiMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AppCompatImageView spreadUp = view.findViewById(R.id.ns);
            ListView subList = view.findViewById(R.id.lv_sub_expand);
            // The ns image's tag is the open/closed state, so the view must already carry a tag
            // before the first tap. "close" opens the row and anything else collapses it.
            if (spreadUp.getTag().equals("close")) {
                spreadUp.setTag("open");
                spreadUp.setImageDrawable(activity.getDrawable(R.mipmap.ns_open));
                List<MessageInfo.Messages.MList> messages = null;
                int length;
                // Row position 0, 1, 2 selects system, activity or medal messages. The loops below
                // index up to getObj(), so it must not exceed the list size. Any other position
                // leaves messages null with length 0, so the loops never run and the sub list is
                // hidden.
                switch (position){
                    case 0:
                        messages = activity.systemMessages.getList();
                        length = activity.systemMessages.getObj();
                        break;
                    case 1:
                        messages = activity.activityMessages.getList();
                        length = activity.activityMessages.getObj();
                        break;
                    case 2:
                        messages = activity.medalMessages.getList();
                        length = activity.medalMessages.getObj();
                        break;
                    default:
                        length = 0;
                        break;
                }
                if (length > 0) {
                    subList.setVisibility(View.VISIBLE);
                }else{
                    subList.setVisibility(View.GONE);
                }
                // Same scratch-list-and-clone pattern as initView, one value per message.
                Map listMap = new HashMap<>();
                ArrayList list = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    list.add("tx" + messages.get(i).getContent());
                }
                listMap.put(R.id.content, list.clone());
                list.clear();
                list.add(R.mipmap.ns_close);
                listMap.put(R.id.ns, list.clone());
                list.clear();
                // createTime must be at least 16 characters. For a "yyyy-MM-dd HH:mm..." layout
                // this takes HH:mm here, and the next loop takes yyyy-MM-dd.
                for (int i = 0; i < length; i++) {
                    list.add("tx" + messages.get(i).getCreateTime().substring(11, 16));
                }
                listMap.put(R.id.time, list.clone());
                list.clear();
                for (int i = 0; i < length; i++) {
                    list.add("tx" + messages.get(i).getCreateTime().substring(0, 10));
                }
                listMap.put(R.id.date, list.clone());
                list.clear();
                // Marks each message "sw" when unread and "nw" when read, from the current
                // readFlag. After MarkReadCallback updates a flag on these objects, reopening the
                // row reflects it.
                for (int i = 0; i < length; i++) {
                    if (!messages.get(i).getReadFlag()) {
                        list.add("sw");
                    }else {
                        list.add("nw");
                    }
                }
                listMap.put(R.id.new_msg, list.clone());
                list.clear();
                list.add(R.id.content);
                list.add(R.id.ns);
                list.add(R.id.content);
                list.add(R.id.time);
                list.add(R.id.date);
                list.add(R.id.new_msg);
                TemplateListAdapter adapter = new TemplateListAdapter(activity, R.layout.adapter_sub_expand_list, listMap, list);
                subList.setAdapter(adapter);
                // The row position doubles as the messageType sent to the server and used by the
                // callback to choose which category to write back.
                subList.setOnItemClickListener(new MessageItemClickListener(this, messages, position));
                subList.setOnTouchListener(new ListTouchListener(this));
            }else{
                spreadUp.setTag("close");
                subList.setVisibility(View.GONE);
                spreadUp.setImageDrawable(activity.getDrawable(R.mipmap.ns_close));
            }
        }

        /**
         * Attached to the nested list so it can scroll inside the outer ListView.
         */
        class ListTouchListener implements View.OnTouchListener {
            final ExpandClickListener expandListener;

            ListTouchListener(ExpandClickListener expandListener) {
                this.expandListener = expandListener;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keep the outer list from taking the touch while the nested list is being dragged
                expandListener.activity.listView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                // Returning false leaves the event unconsumed, so the nested list still handles
                // its own scrolling and item clicks.
                return false;
            }
        }

        /**
         * Handles taps on a single message. It holds the category's message list and type so a
         * mark-read result can be applied to the right entry.
         */
        class MessageItemClickListener implements AdapterView.OnItemClickListener {
            final int messageType;
            final ExpandClickListener expandListener;
            final List list;

            MessageItemClickListener(ExpandClickListener expandListener, List list, int type) {
                this.expandListener = expandListener;
                this.list = list;
                this.messageType = type;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppCompatImageView ns = view.findViewById(R.id.ns);
                View messageTime = view.findViewById(R.id.time);
                // Toggles the arrow tag and shows or hides the time line, independent of whether a
                // request is sent.
                if (ns.getTag().equals("close")) {
                    ns.setTag("open");
                    messageTime.setVisibility(View.VISIBLE);
                    ns.setImageDrawable(expandListener.activity.getDrawable(R.mipmap.ns_open));
                }else {
                    ns.setTag("close");
                    messageTime.setVisibility(View.GONE);
                    ns.setImageDrawable(expandListener.activity.getDrawable(R.mipmap.ns_close));
                }
                // The JSON body is built on every tap, but a request is only sent when the unread
                // mark is still visible.
                try {
                    JSONObject object = new JSONObject();
                    object.put("messageId", ((MessageInfo.Messages.MList)list.get(position)).getId());
                    object.put("messageType", messageType);
                    // Falls back to user id 0 when none is stored, just as the token header below
                    // falls back to an empty string.
                    object.put("userId", PreferenceStore.getInstance().get(PrefKeys.USER_ID, 0));
                    // isShown is true only while the mark and all its ancestors are visible.
                    // Hiding it before posting means a second tap sends nothing. If the request
                    // fails or the server rejects it, the mark stays hidden while readFlag stays
                    // false until the list is rebuilt.
                    if (view.findViewById(R.id.new_msg).isShown()) {
                        view.findViewById(R.id.new_msg).setVisibility(View.GONE);
                        OkGo.<String>post(ApiUrls.MARK_MESSAGE_READ).tag(this).upJson(object).headers("access_token", (String)PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, "")).converter(new StringConvert()).execute(new MarkReadCallback(this, expandListener.activity.getActivity(), position));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            /**
             * Applies a successful mark-read to local state for the message at the position
             * captured when it was tapped.
             */
            class MarkReadCallback extends LoadingCallback {
                final MessageItemClickListener itemListener;
                final int position;

                MarkReadCallback(MessageItemClickListener listener, Activity activity, int position) {
                    super(activity);
                    this.itemListener = listener;
                    this.position = position;
                }

                @Override
                public void onSuccess(Response<String> response) {
                    // Nothing changes locally unless HttpRespond.onSuccess accepts the response
                    // body.
                    if(HttpRespond.onSuccess(response.body())){
                        itemListener.expandListener.activity.showMessage("设置消息已读");
                        // Flags MineState so other screens know the message list changed.
                        MineState.getInstance().setListChanged(true);
                        ((MessageInfo.Messages.MList)itemListener.list.get(position)).setReadFlag(true);
                        // messageType 0, 1 or 2 matches the row order of initView. The updated
                        // list is stored back into that category of the shared JsonBody, and any
                        // other value stores nothing.
                        switch (itemListener.messageType) {
                            case 0:
                                itemListener.expandListener.activity.jsonBody.getBody().getMessageInfo().getSystemMessages().setList(itemListener.list);
                                break;
                            case 1:
                                itemListener.expandListener.activity.jsonBody.getBody().getMessageInfo().getActivityMessages().setList(itemListener.list);
                                break;
                            case 2:
                                itemListener.expandListener.activity.jsonBody.getBody().getMessageInfo().getMedalMessages().setList(itemListener.list);
                                break;
                        }
                    }
                }
            }
        }
    }
}
