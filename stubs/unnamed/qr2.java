package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for media3's MediaSession: registers itself under its id in SESSIONS, guarded by LOCK,
 * and holds its player until released. Only one live session per id is allowed.
 */
public final class qr2 {
    public static final Object LOCK = new Object();
    public static final Map<String, qr2> SESSIONS = new HashMap<>();
    public final Impl impl;

    public qr2(Context context, an3 player, PendingIntent sessionActivity, s14 customLayout,
            s14 mediaButtonPreferences, s14 commandButtons, mn2 callback, Bundle tokenExtras,
            Bundle sessionExtras, n02 bitmapLoader) {
        // Only player is kept; the other arguments are ignored.
        this.impl = new Impl(player);
        synchronized (LOCK) {
            if (SESSIONS.containsKey(impl.id)) {
                throw new IllegalStateException("Session ID must be unique. ID=" + impl.id);
            }
            SESSIONS.put(impl.id, this);
        }
    }

    /** The session's state; a Binder, so the service can hand it to a controller. */
    public static final class Impl extends Binder {
        public final String id = "";
        public final PlayerWrapper playerWrapper;

        Impl(an3 player) {
            this.playerWrapper = new PlayerWrapper(player);
        }

        /** Releases the session: it holds no player afterwards. */
        public void release() {
            // The session stays in SESSIONS here, unlike media3's release, which also frees its
            // id.
            playerWrapper.player = null;
        }
    }

    public static final class PlayerWrapper {
        public an3 player;

        PlayerWrapper(an3 player) {
            this.player = player;
        }
    }
}
