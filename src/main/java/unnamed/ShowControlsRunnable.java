/*
 * run acts only for id 2: it moves the seek bar to the player's position, redraws the play or
 * pause icon and restarts the hide timer.
 */
package unnamed;

import com.rennedor.app.player.FloatingPlayerService;

/** The app's group of runnables; 2 brings the floating player's shown controls up to date. */
public final class ShowControlsRunnable implements Runnable {
    private final int id;
    private final FloatingPlayerService service;

    public ShowControlsRunnable(int id, FloatingPlayerService service) {
        this.id = id;
        this.service = service;
    }

    @Override
    public void run() {
        if (id == 2) {
            l81 player = service.getPlayerController().player;
            long duration = player.getDuration();
            // Position 30,000 of 120,000 ms gives 250. A duration of 0 or less sets 0 instead of
            // being divided by.
            service.seekBar.setProgress(duration > 0 ? (int) (player.getCurrentPosition() * 1000 / duration) : 0);
            service.updatePlayPauseIcon();
            service.scheduleAutoHide();
        }
    }
}
