// Stand-in for iFlytek speech SDK (com.iflytek.cloud): not served by any registry; speech recognition is not rebuilt, a session hears the text of the system property iflytek.text.
package com.iflytek.cloud;

/** Result codes of the speech engine. */
public final class ErrorCode {

    public static final int SUCCESS = 0;

    private ErrorCode() {
    }
}
