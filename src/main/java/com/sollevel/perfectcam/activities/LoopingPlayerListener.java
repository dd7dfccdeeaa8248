/*
 * Once a media player has finished preparing, sets it to repeat playback continuously.
 */
package com.sollevel.perfectcam.activities;

import android.media.MediaPlayer;

public final class LoopingPlayerListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
