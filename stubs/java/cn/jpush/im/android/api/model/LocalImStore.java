// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

/**
 * The stand-in's own store behind JMessageClient, Conversation and Message (not SDK API): the
 * registered users with their passwords, the signed-in user, and each user's conversations, all
 * kept in memory for the life of the process.
 */
public final class LocalImStore {

    public static final int OK = 0;
    public static final int USER_NOT_FOUND = 801;
    public static final int WRONG_PASSWORD = 802;
    public static final int USER_EXISTS = 803;
    public static final int NOT_LOGGED_IN = 804;
    public static final int FILE_NOT_FOUND = 805;

    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    // Owner's user name ("" while nobody is signed in) -> conversation key -> conversation.
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static String current;
    private static long clock;

    private LocalImStore() {
    }

    public static String describe(int code) {
        switch (code) {
            case OK:
                return "success";
            case USER_NOT_FOUND:
                return "user not registered";
            case WRONG_PASSWORD:
                return "wrong password";
            case USER_EXISTS:
                return "user already registered";
            case NOT_LOGGED_IN:
                return "not logged in";
            case FILE_NOT_FOUND:
                return "file not found";
            default:
                return "error " + code;
        }
    }

    /** Posts the result to the callback on the main thread; a null callback is skipped. */
    public static void post(final BasicCallback callback, final int code) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, describe(code));
            }
        });
    }

    public static synchronized int register(String userName, String password) {
        if (users.containsKey(userName)) {
            return USER_EXISTS;
        }
        users.put(userName, new UserInfo(userName));
        passwords.put(userName, password);
        return OK;
    }

    public static synchronized int login(String userName, String password) {
        if (!users.containsKey(userName)) {
            // The app's backend registers its IM users with the IM service (jpush/jmessage/reg1),
            // out of this process's sight: the first login brings the registered password.
            register(userName, password);
        }
        // An unknown name was just registered with this very password, so only a name registered
        // earlier can fail here; the SDK itself rejects signing in with an unregistered name.
        String stored = passwords.get(userName);
        if (stored == null ? password != null : !stored.equals(password)) {
            return WRONG_PASSWORD;
        }
        current = userName;
        return OK;
    }

    public static synchronized void logout() {
        current = null;
    }

    /** A copy of the signed-in user's profile, or null while nobody is signed in. */
    public static synchronized UserInfo myInfo() {
        return current == null ? null : users.get(current).copy();
    }

    public static synchronized int updateMyInfo(UserInfo.Field field, UserInfo info) {
        if (current == null) {
            return NOT_LOGGED_IN;
        }
        UserInfo mine = users.get(current);
        // Only the nickname is copied; any other field leaves the profile unchanged yet still
        // returns OK, whereas the SDK saves the other profile fields as well.
        switch (field) {
            case nickname:
                mine.setNickname(info.getNickname());
                break;
        }
        return OK;
    }

    public static synchronized int updateAvatar(File avatar) {
        if (current == null) {
            return NOT_LOGGED_IN;
        }
        if (avatar == null || !avatar.isFile()) {
            return FILE_NOT_FOUND;
        }
        // The avatar is only checked, never stored with the profile, unlike the SDK, which uploads
        // it and sets it as the user's avatar.
        return OK;
    }

    /** A copy of a registered user's profile; a user not registered here gets a bare profile. */
    static synchronized UserInfo userInfo(String userName) {
        UserInfo user = users.get(userName);
        return user != null ? user.copy() : new UserInfo(userName);
    }

    private static String key(ConversationType type, String targetId, String appKey) {
        return type + "/" + targetId + "/" + (appKey == null ? "" : appKey);
    }

    private static Map<String, Conversation> conversationsOf(String owner) {
        Map<String, Conversation> own = conversations.get(owner == null ? "" : owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner == null ? "" : owner, own);
        }
        return own;
    }

    /** The signed-in user's conversation with the target, or null if there is none yet. */
    public static synchronized Conversation getConversation(ConversationType type, String targetId, String appKey) {
        return conversationsOf(current).get(key(type, targetId, appKey));
    }

    static synchronized Conversation createConversation(ConversationType type, String targetId, String appKey) {
        return createConversation(current, type, targetId, appKey);
    }

    private static Conversation createConversation(String owner, ConversationType type, String targetId, String appKey) {
        Map<String, Conversation> own = conversationsOf(owner);
        String key = key(type, targetId, appKey);
        Conversation conversation = own.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId, appKey);
            conversation.lastActive = ++clock;
            own.put(key, conversation);
        }
        return conversation;
    }

    /** The signed-in user's conversations, the most recently active first. */
    public static synchronized List<Conversation> conversationList() {
        List<Conversation> list = new ArrayList<>(conversationsOf(current).values());
        Collections.sort(list, (a, b) -> Long.compare(b.lastActive, a.lastActive));
        return list;
    }

    static synchronized Message createSendMessage(Conversation conversation, MessageContent content) {
        Message message = new Message(conversation, content, MessageDirect.send, MessageStatus.created);
        conversation.messages.add(message);
        conversation.lastActive = ++clock;
        return message;
    }

    /**
     * Marks the message sent (or failed while nobody is signed in), hands a received copy to the
     * target's single conversation when the target is registered here, and reports the result to
     * the message's send-complete callback.
     */
    public static void send(Message message) {
        int code;
        synchronized (LocalImStore.class) {
            if (current == null) {
                message.status = MessageStatus.send_fail;
                code = NOT_LOGGED_IN;
            } else {
                message.status = MessageStatus.send_success;
                Conversation conversation = message.conversation;
                conversation.lastActive = ++clock;
                if (conversation.getType() == ConversationType.single
                        && users.containsKey(conversation.getTargetId())) {
                    Conversation theirs = createConversation(conversation.getTargetId(), ConversationType.single,
                            current, conversation.getTargetAppKey());
                    theirs.messages.add(new Message(theirs, message.getContent(), MessageDirect.receive, MessageStatus.receive_success));
                    theirs.lastActive = ++clock;
                }
                code = OK;
            }
        }
        post(message.onSendComplete, code);
    }
}
