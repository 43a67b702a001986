package com.rennedor.app.notifications;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import unnamed.ba3;
import unnamed.ci5;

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
     * Both factories wrap a new instance in the same InstanceFactory type; only the declared return type
     * differs.
     */
    public static javax.inject.Provider create(ba3 delegateFactory) {
        return InstanceFactory.create(new RennedorNotificationWorker_AssistedFactory_Impl(delegateFactory));
    }

    public static Provider createFactoryProvider(ba3 delegateFactory) {
        return InstanceFactory.create(new RennedorNotificationWorker_AssistedFactory_Impl(delegateFactory));
    }
}
