/*
 * Adapts the worker factory to the WorkerAssistedFactory interface, so the worker framework can
 * build this worker from a context and its parameters. The instance create method passes both
 * arguments to the delegate's get method. The two static methods wrap a new adapter in an
 * InstanceFactory for injection.
 */
package com.rennedor.app.notifications;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import unnamed.WorkerAssistedFactory;

public final class RennedorNotificationWorker_AssistedFactory_Impl implements WorkerAssistedFactory {
    private RennedorNotificationWorker_Factory delegateFactory;

    public RennedorNotificationWorker_AssistedFactory_Impl(RennedorNotificationWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public RennedorNotificationWorker create(Context context, WorkerParameters parameters) {
        // The adapter keeps no state other than the delegate, so each call's result comes entirely
        // from the delegate.
        return delegateFactory.get(context, parameters);
    }

    /**
     * Both factories wrap a new instance in the same InstanceFactory type; only the declared return
     * type differs.
     */
    public static javax.inject.Provider create(RennedorNotificationWorker_Factory delegateFactory) {
        return InstanceFactory.create(new RennedorNotificationWorker_AssistedFactory_Impl(delegateFactory));
    }

    public static Provider createFactoryProvider(RennedorNotificationWorker_Factory delegateFactory) {
        return InstanceFactory.create(new RennedorNotificationWorker_AssistedFactory_Impl(delegateFactory));
    }
}
