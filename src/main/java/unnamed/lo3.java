package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The PlayerController, one per app: H is the shared player, z is TRUE while the floating player is alive. */
public final class lo3 {
    public final l81 H;
    public final MutableStateFlow<Boolean> z = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public lo3(Context context) {
        this.H = new l81(context.getApplicationContext());
    }
}
