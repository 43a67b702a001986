/*
 * Forwards each change of the player's playing state to the service's updatePlayPauseIcon, and
 * holds no state but the service.
 */
package unnamed;

import com.rennedor.app.player.FloatingPlayerService;

/** The floating player's player listener: keeps the play/pause icon right. */
public final class FloatingPlayerListener implements an3.Listener {
    private final FloatingPlayerService service;

    public FloatingPlayerListener(FloatingPlayerService service) {
        this.service = service;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        service.updatePlayPauseIcon();
    }
}
