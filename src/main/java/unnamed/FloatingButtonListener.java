/*
 * Each instance is bound to one service and one button number. onClick looks up the shared player
 * at click time and then acts on that number; numbers other than 0, 1 and 2 do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.rennedor.app.MainActivity;
import com.rennedor.app.player.FloatingPlayerService;

/** The floating player's buttons: 0 expand, 1 close, 2 play/pause. */
public final class FloatingButtonListener implements View.OnClickListener {
    private final FloatingPlayerService service;
    private final int button;

    public FloatingButtonListener(FloatingPlayerService service, int button) {
        this.service = service;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        l81 player = service.getPlayerController().player;
        switch (button) {
            case 0:
                // A service needs FLAG_ACTIVITY_NEW_TASK to start an activity. The intent carries
                // no action or data, so MainActivity does not reload media.
                service.startActivity(new Intent(service, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                service.stopSelf();
                break;
            case 1:
                player.pause();
                service.stopSelf();
                break;
            case 2:
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
                // Restarts the hide timer so the controls stay for a full delay after the press.
                service.scheduleAutoHide();
                break;
        }
    }
}
