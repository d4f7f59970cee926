// Stand-in for iFlytek speech SDK (com.iflytek.cloud): not served by any registry; speech recognition is not rebuilt, listening reports that the service is not available here.
package com.iflytek.cloud;

/** Told when a recognizer has finished starting up, with {@link ErrorCode#SUCCESS} or an error. */
public interface InitListener {

    void onInit(int code);
}
