/*
 * Plays one activity's sounds and its looping background music. pause stops the music and any
 * sound still playing, and startBacgroundMusic resumes the music.
 */
package com.syvavex.framework;

import android.app.Activity;
import android.media.MediaPlayer;

import com.syvavex.R;

/**
 * Plays a screen's sounds and its background music.
 */
public class MediaControl {
    private final Activity activity;
    private MediaPlayer music;
    private MediaPlayer sound;

    public MediaControl(Activity activity) {
        this.activity = activity;
    }

    public MediaPlayer playSound(int resId) {
        sound = MediaPlayer.create(activity, resId);
        sound.start();
        return sound;
    }

    public void startBacgroundMusic() {
        // The music player is created only once and then reused, so a resume continues the track
        // rather than restarting it.
        if (music == null) {
            music = MediaPlayer.create(activity, R.raw.music);
            music.setLooping(true);
        }
        music.start();
    }

    public void pause() {
        if (music != null)
            music.pause();
        if (sound != null && sound.isPlaying())
            sound.pause();
    }
}
