package androidx.work;

import android.content.Context;

import java.util.Map;

/** Stand-in for androidx.work's Worker: doWork runs the work with the input data. */
public abstract class Worker {
    private final Context applicationContext;
    private final WorkerParameters parameters;

    public Worker(Context context, WorkerParameters parameters) {
        this.applicationContext = context.getApplicationContext();
        this.parameters = parameters;
    }

    public final Context getApplicationContext() {
        return applicationContext;
    }

    public final Map<String, Object> getInputData() {
        return parameters.inputData;
    }

    public abstract Result doWork();

    /**
     * Only success and failure exist; androidx.work's Result also has retry and output data.
     */
    public enum Result {
        SUCCESS, FAILURE;

        public static Result success() {
            return SUCCESS;
        }

        public static Result failure() {
            return FAILURE;
        }
    }
}
