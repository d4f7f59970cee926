// Stand-in for iFlytek speech SDK (com.iflytek.cloud): not served by any registry; speech recognition is not rebuilt, a session hears the text of the system property iflytek.text.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Speech-to-text engine. No recognition service is rebuilt: what a session hears is the text of
 * the system property iflytek.text. With it set, stopListening ends the session on the main
 * looper with onEndOfSpeech and one last result, {"sn":1,"ls":true,"ws":[{"cw":[{"w":text}]}]};
 * without it, startListening's session ends with a {@link SpeechError} saying the service is not
 * available. Parameters are kept and can be read back.
 */
public class SpeechRecognizer {

    /** Error code of the stand-in session: the service is not available. */
    private static final int SERVICE_NOT_AVAILABLE = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;

    private final Runnable fail = new Runnable() {
        @Override
        public void run() {
            RecognizerListener session = listener;
            listener = null;
            if (session != null) {
                session.onError(new SpeechError(SERVICE_NOT_AVAILABLE, "speech recognition service is not available here"));
            }
        }
    };

    private String heard;

    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            RecognizerListener session = listener;
            listener = null;
            if (session != null) {
                session.onEndOfSpeech();
                session.onResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":"
                        + JSONObject.quote(heard) + "}]}]}"), true);
            }
        }
    };

    private SpeechRecognizer() {
    }

    /** Makes a recognizer; the init listener is told on the main looper that it is ready. */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    /** PARAMS with null clears all parameters. */
    public void setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startListening(RecognizerListener listener) {
        cancel();
        this.listener = listener;
        // What is heard is fixed when listening starts, and no audio is recorded. Parameters such
        // as ASR_AUDIO_PATH or LANGUAGE change nothing here, unlike in the SDK.
        heard = System.getProperty("iflytek.text");
        if (heard == null) {
            handler.post(fail);
        }
        // This stub always returns SUCCESS, even for a session that will fail, whereas the SDK
        // returns a nonzero error code when a session can't start.
        return ErrorCode.SUCCESS;
    }

    /** Ends the recording; the session's answer still arrives. */
    public void stopListening() {
        if (listener != null && heard != null) {
            handler.post(answer);
        }
    }

    /** Drops the session without an answer. */
    public void cancel() {
        handler.removeCallbacks(fail);
        handler.removeCallbacks(answer);
        listener = null;
    }

    public void destroy() {
        cancel();
    }
}
