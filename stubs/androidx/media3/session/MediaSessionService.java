package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.or2;
import unnamed.qr2;

/**
 * Stand-in for media3's MediaSessionService: a controller that binds with SERVICE_INTERFACE is
 * handed the session that onGetSession gives for it, or null when it gives none.
 */
public abstract class MediaSessionService extends Service {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService";

    public abstract qr2 onGetSession(or2 controllerInfo);

    @Override
    public IBinder onBind(Intent intent) {
        if (!SERVICE_INTERFACE.equals(intent.getAction())) {
            return null;
        }
        int uid = Binder.getCallingUid();
        qr2 session = onGetSession(new or2(getPackageManager().getNameForUid(uid), uid));
        // Returns the session's Impl; media3 returns a service binder and asks onGetSession per
        // connection.
        return session == null ? null : session.impl;
    }
}
