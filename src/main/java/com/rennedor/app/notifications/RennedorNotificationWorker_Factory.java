/*
 * Holds no state: each get builds a new RennedorNotificationWorker from the given context and
 * parameters, and RennedorApp wraps it through the assisted factory implementation.
 */
package com.rennedor.app.notifications;

import android.content.Context;

import androidx.work.WorkerParameters;

/** RennedorNotificationWorker's factory. */
public final class RennedorNotificationWorker_Factory {
    public RennedorNotificationWorker get(Context context, WorkerParameters parameters) {
        return new RennedorNotificationWorker(context, parameters);
    }
}
