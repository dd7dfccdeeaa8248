/*
 * Turns looping on once a MediaPlayer finishes preparing, so playback restarts at the end; type
 * plays no part.
 */
package com.sollevel.perfectcam.activities;

public final class LoopingPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    public final int type;

    public LoopingPreparedListener(int type) {
        this.type = type;
    }

    @Override
    public void onPrepared(android.media.MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
