package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for media3's MediaSession: registers itself under its id in c, guarded by b, and holds
 * its player until released. Only one live session per id is allowed.
 */
public final class qr2 {
    public static final Object b = new Object();
    public static final Map<String, qr2> c = new HashMap<>();
    public final Impl a;

    public qr2(Context context, an3 player, PendingIntent sessionActivity, s14 customLayout,
            s14 mediaButtonPreferences, s14 commandButtons, mn2 callback, Bundle tokenExtras,
            Bundle sessionExtras, n02 bitmapLoader) {
        this.a = new Impl(player);
        synchronized (b) {
            if (c.containsKey(a.i)) {
                throw new IllegalStateException("Session ID must be unique. ID=" + a.i);
            }
            c.put(a.i, this);
        }
    }

    /** The session's state; a Binder, so the service can hand it to a controller. */
    public static final class Impl extends Binder {
        public final String i = "";
        public final PlayerWrapper t;

        Impl(an3 player) {
            this.t = new PlayerWrapper(player);
        }

        /** Releases the session: it holds no player afterwards. */
        public void q() {
            t.a = null;
        }
    }

    public static final class PlayerWrapper {
        public an3 a;

        PlayerWrapper(an3 player) {
            this.a = player;
        }
    }
}
