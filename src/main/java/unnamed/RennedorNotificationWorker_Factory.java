package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.rennedor.app.notifications.RennedorNotificationWorker;

/** RennedorNotificationWorker's factory. */
public final class RennedorNotificationWorker_Factory {
    public RennedorNotificationWorker get(Context context, WorkerParameters parameters) {
        return new RennedorNotificationWorker(context, parameters);
    }
}
