// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

/**
 * The signed-in user's conversation with one target, holding its messages in the order they were
 * created or received.
 */
public class Conversation {

    private final ConversationType type;
    private final String targetId;
    private final String targetAppKey;
    final List<Message> messages = new ArrayList<>();
    long lastActive;

    Conversation(ConversationType type, String targetId, String targetAppKey) {
        this.type = type;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
    }

    /** Returns the existing conversation with this user, or creates it. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return LocalImStore.createConversation(ConversationType.single, userName, appKey);
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    /** The target's nickname, or its user name while it has none. */
    public String getTitle() {
        return LocalImStore.userInfo(targetId).getDisplayName();
    }

    /** All messages, oldest first. */
    public List<Message> getAllMessage() {
        synchronized (LocalImStore.class) {
            return new ArrayList<>(messages);
        }
    }

    /** The newest message, or null while there is none. */
    public Message getLatestMessage() {
        synchronized (LocalImStore.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    /** Adds a new outgoing message to this conversation; JMessageClient.sendMessage sends it. */
    public Message createSendMessage(MessageContent content) {
        return LocalImStore.createSendMessage(this, content);
    }
}
