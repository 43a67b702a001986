/*
 * Built once by AppComponent.Singletons. Its player is given the application context, so it is
 * never handed an activity's or service's context.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** One per app: the shared player, and whether the floating player is alive. */
public final class PlayerController {
    public final l81 player;
    /**
     * Starts false; the floating player tests read it as true while the service runs and false
     * after destroy.
     */
    public final MutableStateFlow<Boolean> floatingPlayerActive = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public PlayerController(Context context) {
        this.player = new l81(context.getApplicationContext());
    }
}
