package com.welderel.commot.help;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

/**
 * Plays one article's read-aloud audio (the TTS url) with a MediaPlayer. isPlaying() reports the
 * wanted state, so a screen that asks right after initMediaPlayer or changePlayState already sees
 * "playing" while the audio still loads.
 */
public class MusicPlayHelp {
    private static MusicPlayHelp instance;
    private MediaPlayer player;
    private String url;
    private boolean prepared;
    private boolean playing;

    public static synchronized MusicPlayHelp getInstance() {
        if (instance == null) {
            instance = new MusicPlayHelp();
        }
        return instance;
    }

    /** Loads the url and plays it once ready. The url already loaded is left as it is. */
    public void initMediaPlayer(String url) {
        if (TextUtils.isEmpty(url) || url.equals(this.url)) {
            return;
        }
        stop();
        this.url = url;
        playing = true;
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playing) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> playing = false);
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    /** Pauses while playing, else plays (from the start again after the end). */
    public void changePlayState() {
        if (playing) {
            pause();
        } else if (player != null) {
            playing = true;
            if (prepared) {
                player.start();
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /** Releases the player; the next initMediaPlayer loads its url afresh. */
    public void stop() {
        playing = false;
        prepared = false;
        url = null;
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
