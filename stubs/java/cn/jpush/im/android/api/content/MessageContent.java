// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.android.api.content;

/** What a message carries: see TextContent and LocationContent. */
public abstract class MessageContent {
}
