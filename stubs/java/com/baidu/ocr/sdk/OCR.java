// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk): not served by any registry; the OCR service is not rebuilt, recognition hands the image to Debian's tesseract.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Entry point of the OCR service. No OCR service is rebuilt: the token request answers a new
 * token (a sign-in stand-in); recognition runs `tesseract <image> stdout -l chi_sim` on a worker
 * thread and answers its non-blank lines as the service's JSON ({"words_result":[{"words":..}],
 * "words_result_num":n}). Answers arrive on the main looper; a failed run answers an
 * {@link OCRError}.
 */
public class OCR {

    private static OCR instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        final AccessToken token = new AccessToken(UUID.randomUUID().toString());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(token);
            }
        });
    }

    public void recognizeAccurateBasic(final GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final GeneralResult result = new GeneralResult(tesseract(params.getImageFile().getPath()));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new OCRError("recognition failed: " + e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    /** The lines tesseract reads in the image, as the service's "words_result" JSON. */
    private static String tesseract(String image) throws Exception {
        Process run = new ProcessBuilder("tesseract", image, "stdout", "-l", "chi_sim").start();
        JSONArray words = new JSONArray();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(run.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = out.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    words.put(new JSONObject().put("words", line.trim()));
                }
            }
        }
        if (run.waitFor() != 0) {
            throw new Exception("tesseract exited with " + run.exitValue());
        }
        return new JSONObject().put("words_result", words).put("words_result_num", words.length()).toString();
    }
}
