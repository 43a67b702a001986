package androidx.work;

import android.content.Context;

/** Stand-in for androidx.work's WorkerFactory: makes the worker for a class name, or null. */
public abstract class WorkerFactory {
    public abstract Worker createWorker(Context appContext, String workerClassName, WorkerParameters parameters);
}
