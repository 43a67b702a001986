/*
 * Seeks only when the finger lifts, so dragging the thumb changes nothing until release. The touch
 * pauses the hide timer and the release restarts it.
 */
package unnamed;

import android.widget.SeekBar;

import com.rennedor.app.player.FloatingPlayerService;

/** The floating player's seek bar listener: on release seeks to progress / 1000 of the duration. */
public final class FloatingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final FloatingPlayerService service;

    public FloatingSeekBarListener(FloatingPlayerService service) {
        this.service = service;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        service.cancelAutoHide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        l81 player = service.getPlayerController().player;
        // Multiplying before dividing keeps precision: 120,000 ms at progress 500 seeks to 60,000.
        player.seekTo(player.getDuration() * seekBar.getProgress() / 1000);
        service.scheduleAutoHide();
    }
}
