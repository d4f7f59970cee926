// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.android.api.enums;

/** Whether a message was sent by the signed-in user or received from the other side. */
public enum MessageDirect {
    send,
    receive
}
