// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.android.api;

import android.content.Context;

import java.io.File;
import java.util.List;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.LocalImStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Entry point of the IM service: accounts, the signed-in profile, conversations and sending.
 * Callbacks run on the main thread; responseCode 0 means success.
 */
public class JMessageClient {

    private JMessageClient() {
    }

    /** Nothing to set up: the service lives in this process. */
    public static void init(Context context) {
    }

    /**
     * msgRoaming is ignored here, while the SDK uses it to turn message roaming on or off.
     */
    public static void init(Context context, boolean msgRoaming) {
    }

    /** Adds an account; fails if the user name is already registered. */
    public static void register(String userName, String password, BasicCallback callback) {
        LocalImStore.post(callback, LocalImStore.register(userName, password));
    }

    /** Signs in if the user is registered and the password matches the stored one. */
    public static void login(String userName, String password, BasicCallback callback) {
        LocalImStore.post(callback, LocalImStore.login(userName, password));
    }

    public static void logout() {
        LocalImStore.logout();
    }

    /** A copy of the signed-in user's profile, or null while nobody is signed in. */
    public static UserInfo getMyInfo() {
        return LocalImStore.myInfo();
    }

    /** Saves the given field of info into the signed-in user's profile. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        LocalImStore.post(callback, LocalImStore.updateMyInfo(field, info));
    }

    /** Sets the signed-in user's avatar to the file; fails if the file does not exist. */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        LocalImStore.post(callback, LocalImStore.updateAvatar(avatar));
    }

    /** The conversation with the user, or null if none was created yet. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return LocalImStore.getConversation(ConversationType.single, userName, appKey);
    }

    /** The group's conversation, or null if there is none. */
    public static Conversation getGroupConversation(long groupId) {
        return LocalImStore.getConversation(ConversationType.group, String.valueOf(groupId), null);
    }

    /** The chat room's conversation, or null if there is none. */
    public static Conversation getChatRoomConversation(long roomId) {
        return LocalImStore.getConversation(ConversationType.chatroom, String.valueOf(roomId), null);
    }

    /** The signed-in user's conversations, most recently active first (empty when there are none). */
    public static List<Conversation> getConversationList() {
        return LocalImStore.conversationList();
    }

    /** Sends a message made by Conversation.createSendMessage; its send-complete callback gets the result. */
    public static void sendMessage(Message message) {
        LocalImStore.send(message);
    }
}
