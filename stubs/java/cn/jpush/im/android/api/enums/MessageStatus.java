// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.android.api.enums;

/** State of a message: created and not yet sent, sent, failed to send, or received. */
public enum MessageStatus {
    created,
    send_success,
    send_fail,
    receive_success
}
