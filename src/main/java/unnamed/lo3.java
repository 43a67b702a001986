package unnamed;

import android.content.Context;

/** The PlayerController, one per app: H is the shared player, z is TRUE while the floating player is alive. */
public final class lo3 {
    public final l81 H;
    public final rp4 z = new rp4(Boolean.FALSE);

    public lo3(Context context) {
        this.H = new l81(context.getApplicationContext());
    }
}
