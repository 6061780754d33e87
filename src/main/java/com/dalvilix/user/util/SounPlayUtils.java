/*
 * Keeps one shared SoundPool that plays a sound resource in an endless loop, tracking the looping
 * stream in playId. The instance is only reachable through getSounPlayer, which first stores the
 * application context that playSound needs. playSound loads, waits, then loops, and stopSound ends
 * the loop.
 */
package com.dalvilix.user.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SounPlayUtils {
    private static SounPlayUtils instance = null;
    private static Context context = null;
    private int playId = -1;

    private SoundPool soundpool;

    private SounPlayUtils() {
        // Allows up to 10 simultaneous streams on the system stream type; the last argument is the
        // sample-rate converter quality.
        soundpool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    }

    public static synchronized SounPlayUtils getSounPlayer(Context con) {
        SounPlayUtils.context = con.getApplicationContext();
        if (instance != null) {
            return instance;
        }
        synchronized (SounPlayUtils.class) {
            if (instance == null) {
                instance = new SounPlayUtils();
            }
        }
        return instance;
    }

    /**
     * 循环播放声音
     *
     * @param sound 音频资源id
     */
    public void playSound(int sound) {
        if (soundpool == null) {
            return;
        }
        int sourceid = soundpool.load(context, sound, 0);
        AudioManager mgr = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        // Volume is the music stream's current level over its maximum, e.g. 6 of 15 gives 0.4 for
        // both channels.
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
                / (float) mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 等待音频加载完成
        try {
            // This fixed wait blocks the calling thread, so a call on the UI thread stalls it for
            // half a second.
            Thread.sleep(500);
        } catch (Exception e) {
        }
        // A loop value of -1 repeats until stopped, so the stream playing before is stopped first
        // and playId always names the one that loops.
        soundpool.stop(playId);
        playId = soundpool.play(sourceid, streamVolumeCurrent, streamVolumeCurrent, 1, -1, 1);
    }

    public void stopSound() {
        if (soundpool == null) {
            return;
        }
        soundpool.stop(playId);
    }
}
