package unnamed;

import com.rennedor.app.player.FloatingPlayerService;

/** The floating player's player listener: keeps the play/pause icon right. */
public final class qf1 implements an3.Listener {
    private final FloatingPlayerService service;

    public qf1(FloatingPlayerService service) {
        this.service = service;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        service.updatePlayPauseIcon();
    }
}
