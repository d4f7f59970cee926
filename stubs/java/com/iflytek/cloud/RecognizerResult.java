// Stand-in for iFlytek speech SDK (com.iflytek.cloud): not served by any registry; speech recognition is not rebuilt, a session hears the text of the system property iflytek.text.
package com.iflytek.cloud;

/** A piece of recognized speech, as the JSON or plain text the session asked for. */
public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
