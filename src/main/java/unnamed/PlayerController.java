package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** One per app: player is the shared player, floatingPlayerActive is TRUE while the floating player is alive. */
public final class PlayerController {
    public final l81 player;
    public final MutableStateFlow<Boolean> floatingPlayerActive = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public PlayerController(Context context) {
        this.player = new l81(context.getApplicationContext());
    }
}
