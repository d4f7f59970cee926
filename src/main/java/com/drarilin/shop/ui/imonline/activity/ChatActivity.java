/*
 * initEventAndData reads the target from the intent, finds or creates the single conversation,
 * fills in the title, draft and route, and wires the buttons. Every message goes through send(),
 * which sets a completion callback, hands the message to JMessageClient and redraws.
 * refreshMessages reloads the whole conversation into the messages list that ChatAdapter reads.
 * conv is set once at start and used by every later step.
 */
package com.drarilin.shop.ui.imonline.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.RxBus;
import com.drarilin.shop.moder.bean.RxBusBean;
import com.drarilin.shop.presenter.ImOnlinePresenter;
import com.drarilin.shop.ui.imonline.adapter.ChatAdapter;
import com.drarilin.shop.ui.mine.activity.MapAddressActivity;
import com.drarilin.shop.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with one user ("targetId" of the app "targetAppKey"): lists the conversation's messages,
 * sends typed text and a place picked on MapAddressActivity. The company screens also pass the
 * route the user asked about, shown above the messages. The text left unsent goes back over
 * RxBus as the draft the company screens pass in again next time.
 */
public class ChatActivity extends BaseActivity<ImOnlinePresenter> {

    /**
     * MapAddressActivity answers a picked place with result code 0x19.
     */
    private static final int REQUEST_LOCATION = 0x18;
    private static final int RESULT_LOCATION = 0x19;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvRoute)
    TextView tvRoute;
    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnLocation)
    Button btnLocation;

    /**
     * Both come from the intent and are passed on unchanged to MapAddressActivity along with the
     * request.
     */
    private String targetId;
    private String targetAppKey;
    /**
     * Assigned in initEventAndData before anything reads it; every send and reload goes through
     * it.
     */
    private Conversation conv;
    private ChatAdapter mAdapter;
    /**
     * Owned here and shared with ChatAdapter, so it is refilled in place rather than replaced; a
     * new list would leave the adapter showing the old one.
     */
    private List<Message> messages = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        targetId = getIntent().getStringExtra("targetId");
        targetAppKey = getIntent().getStringExtra("targetAppKey");
        // Reuses the stored conversation so earlier messages show; an empty one is created only
        // when none exists.
        conv = JMessageClient.getSingleConversation(targetId, targetAppKey);
        if (conv == null) {
            conv = Conversation.createSingleConversation(targetId, targetAppKey);
        }
        // LogisticsDetaiil2Activity and LogisticsFallActivity pass no title: the target's name then.
        String title = getIntent().getStringExtra("conv_title");
        // A missing or empty extra falls back to the conversation's own title.
        tvTitle.setText(TextUtils.isEmpty(title) ? conv.getTitle() : title);
        String draft = getIntent().getStringExtra("draft");
        if (!TextUtils.isEmpty(draft)) {
            etMessage.setText(draft);
            // Puts the cursor after the draft so typing continues it.
            etMessage.setSelection(draft.length());
        }
        showRoute();
        // Only a notice: the screen still opens and sending is still attempted.
        if (JMessageClient.getMyInfo() == null) {
            showToast("聊天账号未登录");
        }

        // The adapter and list are set up before the first refresh, because refreshMessages
        // notifies mAdapter.
        mAdapter = new ChatAdapter(this, messages);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(mAdapter);
        refreshMessages();

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only whitespace counts as empty and is refused, and the
                // sent text has no outer spaces.
                String text = etMessage.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入消息内容");
                    return;
                }
                send(conv.createSendTextMessage(text));
                // Cleared right after the message is handed over, before the send result arrives.
                etMessage.setText("");
            }
        });
        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivity.this, MapAddressActivity.class);
                intent.putExtra("conversationType", ConversationType.single);
                intent.putExtra("targetId", targetId);
                intent.putExtra("targetAppKey", targetAppKey);
                startActivityForResult(intent, REQUEST_LOCATION);
            }
        });
    }

    /**
     * The route the company screens pass ("start_point_name" ... "is_extend_point"); "0" in
     * is_extend_point means direct, so the transfer point is left out.
     */
    private void showRoute() {
        // Without a start point nothing is built, and tvRoute keeps whatever visibility the layout
        // gives it.
        String start = Utils.getFilterNull(getIntent().getStringExtra("start_point_name"));
        if (TextUtils.isEmpty(start)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        appendLine(sb, getIntent().getStringExtra("title"));
        // Built as start, then the transfer point if any, then the end. For example, A, B and C
        // with is_extend_point not "0" give "A — B(中转) — C".
        String route = start + " — ";
        // A missing extra is not "0" either, so it also lets the transfer point in.
        if (!"0".equals(getIntent().getStringExtra("is_extend_point"))) {
            String main = Utils.getFilterNull(getIntent().getStringExtra("main_point_name"));
            if (!TextUtils.isEmpty(main)) {
                route += main + "(中转) — ";
            }
        }
        route += Utils.getFilterNull(getIntent().getStringExtra("end_point_name"));
        appendLine(sb, route);
        // Each value gets its own line and is dropped when its filtered value is empty, so later
        // lines move up instead of leaving gaps.
        appendLine(sb, getIntent().getStringExtra("priceString"));
        appendLine(sb, "发货地址：", getIntent().getStringExtra("detailed_address"));
        appendLine(sb, "目的地址：", getIntent().getStringExtra("dest_detailed_address"));
        appendLine(sb, "电话：", getIntent().getStringExtra("src_contacts_tel"));
        appendLine(sb, "手机：", getIntent().getStringExtra("src_contacts_phone"));
        tvRoute.setText(sb.toString());
        tvRoute.setVisibility(View.VISIBLE);
    }

    private void appendLine(StringBuilder sb, String value) {
        // With an empty label the value alone makes the line.
        appendLine(sb, "", value);
    }

    private void appendLine(StringBuilder sb, String label, String value) {
        value = Utils.getFilterNull(value);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // A newline goes only between lines, so the text never starts with a blank line.
        if (sb.length() > 0) {
            sb.append("\n");
        }
        sb.append(label).append(value);
    }

    private void send(Message message) {
        // Set before sendMessage, so the result of this send reaches it.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // A non-zero code means the send failed; the reason the SDK gives is shown as it
                // is.
                if (responseCode != 0) {
                    showToast("发送失败：" + responseMessage);
                }
                // The answer may come after the chat was closed, when its views are unbound.
                if (!isDestroyed()) {
                    refreshMessages();
                }
            }
        });
        JMessageClient.sendMessage(message);
        // Refreshes right away so the message shows while it is being sent; the callback refreshes
        // again once the result is known.
        refreshMessages();
    }

    private void refreshMessages() {
        // Reloads the whole conversation each time instead of appending, so the list matches what
        // the SDK holds; the cost grows with the conversation's length.
        messages.clear();
        messages.addAll(conv.getAllMessage());
        mAdapter.notifyDataSetChanged();
        if (messages.size() > 0) {
            // Scrolls to the newest message, which is the last one; an empty list has nothing to
            // scroll to.
            rvMessage.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place comes with its coordinates, the map zoom ("mapview", a float) and its street.
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_LOCATION) {
            // A missing extra reads as 0, so a result without coordinates gives a place at 0, 0.
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            // The zoom arrives as a float but LocationContent takes an int, so it is truncated;
            // for example, 16.7 becomes 16.
            int scale = (int) data.getFloatExtra("mapview", 0);
            String street = data.getStringExtra("street");
            send(conv.createSendMessage(new LocationContent(latitude, longitude, scale, street)));
        }
    }

    @Override
    protected void onDestroy() {
        // The text not sent is the draft the company screens keep for the next chat.
        RxBusBean bean = new RxBusBean(false);
        // Posted even when the box is empty, so a receiver also hears that the draft is now empty.
        bean.setDraft(etMessage.getText().toString());
        RxBus.getDefault().post(bean);
        super.onDestroy();
    }
}
