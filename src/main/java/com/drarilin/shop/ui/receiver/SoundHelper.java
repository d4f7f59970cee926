/*
 * Plays a short acknowledgement tone through one shared ToneGenerator on the notification stream
 * at full volume. get creates it on the first call and returns the same one afterwards.
 */
package com.drarilin.shop.ui.receiver;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * 操作成功的提示音。
 */
public class SoundHelper {
    private static SoundHelper instance;
    private ToneGenerator toneGenerator;

    private SoundHelper() {
        toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
    }

    public static synchronized SoundHelper get() {
        if (instance == null) {
            instance = new SoundHelper();
        }
        return instance;
    }

    /**
     * 播放一声"确认"提示音。
     */
    public void palySure() {
        // startTone returns at once, and the tone stops by itself after 200 ms; a new call
        // replaces a tone still playing.
        toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, 200);
    }
}
