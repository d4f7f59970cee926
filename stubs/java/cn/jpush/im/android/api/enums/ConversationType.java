// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.android.api.enums;

/** Kind of conversation: with one user, a group, or a chat room. */
public enum ConversationType {
    single,
    group,
    chatroom
}
