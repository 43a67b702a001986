/*
 * run acts only for id 15, hiding the controls through the service; with any other id, run does
 * nothing.
 */
package unnamed;

import com.rennedor.app.player.FloatingPlayerService;

/** The app's group of runnables; 15 hides the floating player's controls. */
public final class HideControlsRunnable implements Runnable {
    private final int id;
    private final FloatingPlayerService service;

    public HideControlsRunnable(int id, FloatingPlayerService service) {
        this.id = id;
        this.service = service;
    }

    @Override
    public void run() {
        if (id == 15) {
            service.setControlsVisible(false);
        }
    }
}
