/*
 * Runs IM flows after MainActivity is set up with a logged-in intent and the IM client reports a
 * signed-in user. companyChat pauses main and opens ChatActivity with the extras a company screen
 * sends. The tests send text and check that an unsent draft is posted on RxBus when the chat is
 * destroyed, check that the 消息 tab lists the conversation and that a row reopens it, and send a
 * location picked on MapAddressActivity. tearDown clears the amap.street property, so one test's
 * value does not leak into the next.
 */
package com.drarilin.shop.ui.imonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.base.RxBus;
import com.drarilin.shop.moder.bean.RxBusBean;
import com.drarilin.shop.ui.mine.activity.LoggedIn;
import com.drarilin.shop.ui.mine.activity.MapAddressActivity;
import com.drarilin.shop.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.model.Conversation;
import rx.Subscription;

/**
 * IM after a password login (HomeFragment signs the user in to the IM service as route10001): the
 * chat a company screen opens, and the 消息 tab's conversations.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * TARGET and APP_KEY identify the peer. The same pair is expected in the intent a conversation
     * row starts, and is used to look up the single conversation.
     */
    private static final String TARGET = "route10002";
    private static final String APP_KEY = "YOUR_JMESSAGE_APP_KEY";

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class, LoggedIn.login("13800000001")).setup();
        // A non-null getMyInfo marks the IM sign-in as done, so sends and conversation lookups run
        // with a signed-in user.
        TestBackend.waitFor(() -> JMessageClient.getMyInfo() != null);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
        System.clearProperty("amap.street");
    }

    /** The chat as SearchCompanyActivity opens it for a company's route. */
    private ActivityController<ChatActivity> companyChat(String draft) {
        // main is paused first so that, as on a device, only the chat is resumed; the messages
        // test resumes main afterwards so its list refreshes.
        main.pause();
        return Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)
                .putExtra("conv_title", "顺达物流").putExtra("targetId", TARGET).putExtra("targetAppKey", APP_KEY)
                .putExtra("draft", draft).putExtra("start_point_name", "义乌").putExtra("end_point_name", "北京")
                .putExtra("is_extend_point", "0")).setup();
    }

    /**
     * Counts adapter items, not rows laid out on screen.
     */
    private static int rows(ChatActivity chat) {
        return ((RecyclerView) chat.findViewById(R.id.rvMessage)).getAdapter().getItemCount();
    }

    @Test
    public void sendsTypedTextAndPostsTheUnsentDraftBack() throws Exception {
        List<String> drafts = new ArrayList<>();
        // Collects every draft posted on the bus. It is unsubscribed after the destroy so the
        // count covers only this chat.
        Subscription bus = RxBus.getDefault().toObservable(RxBusBean.class).subscribe(b -> drafts.add(b.getDraft()));
        ActivityController<ChatActivity> controller = companyChat("明天发货吗");
        ChatActivity chat = controller.get();
        EditText input = chat.findViewById(R.id.etMessage);
        assertEquals("明天发货吗", input.getText().toString());
        // The route line joins the start and end point names with " — ".
        assertTrue(TestBackend.texts(chat).contains("义乌 — 北京"));

        // The prefilled draft is sent as it is, and sending clears the input.
        chat.findViewById(R.id.btnSend).performClick();
        TestBackend.waitFor(() -> TestBackend.texts(chat).contains("明天发货吗"));
        assertEquals("", input.getText().toString());

        input.setText("下午三点到");
        // Destroying with unsent text posts exactly one RxBusBean carrying that text; the message
        // sent earlier produces no post.
        controller.pause().stop().destroy();
        bus.unsubscribe();
        assertEquals(1, drafts.size());
        assertEquals("下午三点到", drafts.get(0));
    }

    @Test
    public void messagesTabListsConversationsAndARowOpensTheChat() throws Exception {
        // The message tab is selected before the chat opens, so its list exists when main resumes.
        main.get().findViewById(R.id.tv_tab_msg).performClick();
        ActivityController<ChatActivity> chat = companyChat("");
        ((EditText) chat.get().findViewById(R.id.etMessage)).setText("你好");
        chat.get().findViewById(R.id.btnSend).performClick();
        chat.pause().stop().destroy();
        main.resume();

        RecyclerView list = main.get().findViewById(R.id.rvConversation);
        // Row 0 is expected to be the conversation just written to, showing its last text.
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView newest = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent);
        assertEquals("你好", newest.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Clicking the row starts ChatActivity for the same target, and a chat built from that
        // intent shows the earlier message.
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(TARGET, open.getStringExtra("targetId"));
        assertEquals(APP_KEY, open.getStringExtra("targetAppKey"));
        ChatActivity reopened = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        assertTrue(TestBackend.texts(reopened).contains("你好"));
    }

    @Test
    public void placePickedOnTheMapIsSentAsALocationMessage() throws Exception {
        // latitude is stored from a location fix that arrives after login; waiting ensures the
        // coordinates compared at the end are already set.
        TestBackend.waitFor(() -> !SPUtils.getString(app, "latitude").isEmpty());
        // Holds the street name the test later expects in the sent message.
        System.setProperty("amap.street", "稠州北路100号");
        ChatActivity chat = companyChat("").get();
        int before = rows(chat);
        chat.findViewById(R.id.btnLocation).performClick();
        // The location button starts MapAddressActivity for a result; its intent is kept so the
        // result can be handed back.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MapAddressActivity.class.getName(), pick.intent.getComponent().getClassName());

        MapAddressActivity map = Robolectric.buildActivity(MapAddressActivity.class, pick.intent).setup().get();
        map.findViewById(R.id.ivDingw).performClick(); // 定位: the fix brings the street
        // Drains the main looper once so the callbacks of the fix run before the confirm click.
        TestBackend.waitFor(() -> true);
        map.findViewById(R.id.id_tv_right).performClick();
        TestBackend.waitFor(map::isFinishing);
        // Robolectric does not pass results between separately built activities, so the map's
        // result code and intent are delivered to the chat by hand.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The location message adds exactly one row.
        TestBackend.waitFor(() -> rows(chat) == before + 1);

        Conversation conv = JMessageClient.getSingleConversation(TARGET, APP_KEY);
        LocationContent place = (LocationContent) conv.getLatestMessage().getContent();
        // The sent coordinates must match the stored ones within 1e-6.
        assertEquals(Double.parseDouble(SPUtils.getString(app, "latitude")), place.getLatitude(), 1e-6);
        assertEquals(Double.parseDouble(SPUtils.getString(app, "longitude")), place.getLongitude(), 1e-6);
        assertEquals("稠州北路100号", place.getAddress());
    }
}
