// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.android.api.content;

/** A plain text message. */
public class TextContent extends MessageContent {

    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
