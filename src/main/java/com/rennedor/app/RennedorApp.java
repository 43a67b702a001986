/*
 * onCreate creates the AppComponent, and generatedComponent returns it; other code casts that
 * result to reach the shared PlayerController. workerFactory turns a worker class name into a
 * worker by looking the name up in workerFactories. The provider it finds yields an assisted
 * factory, which builds a fresh worker from the context and parameters.
 */
package com.rennedor.app;

import android.app.Application;
import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.rennedor.app.notifications.RennedorNotificationWorker;
import com.rennedor.app.notifications.RennedorNotificationWorker_AssistedFactory_Impl;
import com.rennedor.app.notifications.RennedorNotificationWorker_Factory;

import java.util.Collections;
import java.util.Map;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Provider;

import unnamed.AppComponent;
import unnamed.WorkerAssistedFactory;

/** The Application: gives the app's component AppComponent, and the worker factory that WorkManager is handed. */
public final class RennedorApp extends Application implements GeneratedComponentManager {
    /**
     * Null until onCreate runs, so generatedComponent returns null before then.
     */
    private AppComponent component;
    private final Map<String, Provider> workerFactories = Collections.singletonMap(
            RennedorNotificationWorker.class.getName(),
            RennedorNotificationWorker_AssistedFactory_Impl.createFactoryProvider(new RennedorNotificationWorker_Factory()));
    public final WorkerFactory workerFactory = new WorkerFactory() {
        @Override
        public Worker createWorker(Context appContext, String workerClassName, WorkerParameters parameters) {
            Provider provider = workerFactories.get(workerClassName);
            // A name missing from the map gives null, as the test's com.example.Unknown shows;
            // each hit builds a new worker.
            return provider == null ? null : ((WorkerAssistedFactory) provider.get()).create(appContext, parameters);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(this);
    }

    @Override
    public Object generatedComponent() {
        return component;
    }
}
