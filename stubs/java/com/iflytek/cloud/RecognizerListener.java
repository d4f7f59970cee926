// Stand-in for iFlytek speech SDK (com.iflytek.cloud): not served by any registry; speech recognition is not rebuilt, a session hears the text of the system property iflytek.text.
package com.iflytek.cloud;

import android.os.Bundle;

/** Events of one recognition session. */
public interface RecognizerListener {

    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
