// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.api;

/**
 * Result of an IM call, delivered on the main thread. responseCode 0 means success; any other
 * code comes with a message saying what went wrong.
 */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
