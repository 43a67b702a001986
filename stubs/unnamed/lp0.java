package unnamed;

import android.content.Context;

/** Stand-in for media3's data-source bitmap loader; nothing here loads a bitmap. */
public final class lp0 {
    public lp0(Context context) {
    }
}
