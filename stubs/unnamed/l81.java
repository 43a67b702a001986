package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for media3's ExoPlayer, playing through android.media.MediaPlayer. Times are in ms; the
 * duration is 0 while no media is loaded. It plays sound only: no surface is given a picture.
 */
public class l81 implements an3 {
    public final CopyOnWriteArraySet<an3.Listener> listeners = new CopyOnWriteArraySet<>();
    private final Context context;
    public MediaPlayer mediaPlayer;
    private int bufferedPercent;
    /** Where a seek goes until MediaPlayer completes it, or -1; the position reads it meanwhile. */
    private long seekingTo = -1;

    public l81(Context context) {
        this.context = context;
    }

    /** Loads uri, ready to play; a source that can't be read leaves the player empty. */
    public void setMediaUri(Uri uri) {
        stop();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.prepare();
        } catch (IOException e) {
            Log.w("l81", "Cannot play " + uri, e);
            player.release();
            return;
        }
        player.setOnCompletionListener(mp -> notifyPlaying(false));
        // Local media is all there; a stream reports how much it has buffered.
        bufferedPercent = 100;
        player.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        player.setOnSeekCompleteListener(mp -> seekingTo = -1);
        mediaPlayer = player;
    }

    public void play() {
        // With no media, play is ignored, whereas ExoPlayer records playWhenReady and starts once
        // media is ready.
        if (mediaPlayer != null && !isPlaying()) {
            mediaPlayer.start();
            notifyPlaying(true);
        }
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            notifyPlaying(false);
        }
    }

    /** Stops and lets the media go. */
    @Override
    public void stop() {
        // Unlike ExoPlayer.stop, which keeps the playlist for a later prepare, this releases the
        // MediaPlayer, so play does nothing until setMediaUri.
        pause();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            seekingTo = -1;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void seekTo(long positionMs) {
        if (mediaPlayer != null) {
            seekingTo = positionMs;
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPosition() {
        if (mediaPlayer == null) {
            return 0;
        }
        return seekingTo >= 0 ? seekingTo : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public long getBufferedPosition() {
        return getDuration() * bufferedPercent / 100;
    }

    public void removeListener(an3.Listener listener) {
        listeners.remove(listener);
    }

    private void notifyPlaying(boolean playing) {
        for (an3.Listener listener : listeners) {
            listener.onIsPlayingChanged(playing);
        }
    }
}
