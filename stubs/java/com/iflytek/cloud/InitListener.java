// Stand-in for iFlytek speech SDK (com.iflytek.cloud): not served by any registry; speech recognition is not rebuilt, a session hears the text of the system property iflytek.text.
package com.iflytek.cloud;

/** Told when a recognizer has finished starting up, with {@link ErrorCode#SUCCESS} or an error. */
public interface InitListener {

    void onInit(int code);
}
