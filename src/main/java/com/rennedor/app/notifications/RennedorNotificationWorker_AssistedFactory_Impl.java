package com.rennedor.app.notifications;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.ba3;
import unnamed.ci5;
import unnamed.d12;
import unnamed.nw3;
import unnamed.ow3;

public final class RennedorNotificationWorker_AssistedFactory_Impl implements ci5 {
    private ba3 delegateFactory;

    public RennedorNotificationWorker_AssistedFactory_Impl(ba3 delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public RennedorNotificationWorker create(Context context, WorkerParameters parameters) {
        return delegateFactory.get(context, parameters);
    }

    /**
     * Both factories wrap a new instance in the same d12 type; only the declared return type
     * differs.
     */
    public static nw3 create(ba3 delegateFactory) {
        return new d12(new RennedorNotificationWorker_AssistedFactory_Impl(delegateFactory));
    }

    public static ow3 createFactoryProvider(ba3 delegateFactory) {
        return new d12(new RennedorNotificationWorker_AssistedFactory_Impl(delegateFactory));
    }
}
