// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

/**
 * One message of a conversation. Messages to send come from Conversation.createSendMessage and
 * go out through JMessageClient.sendMessage.
 */
public class Message {

    final Conversation conversation;
    private final MessageContent content;
    private final MessageDirect direct;
    MessageStatus status;
    BasicCallback onSendComplete;

    Message(Conversation conversation, MessageContent content, MessageDirect direct,
            MessageStatus status) {
        this.conversation = conversation;
        this.content = content;
        this.direct = direct;
        this.status = status;
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    /** Called on the main thread once JMessageClient.sendMessage has sent or failed to send this message. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendComplete = callback;
    }
}
