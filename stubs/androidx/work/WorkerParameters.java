package androidx.work;

import java.util.Map;

/** Stand-in for androidx.work's WorkerParameters: it carries the worker's input data. */
public final class WorkerParameters {
    /**
     * A plain map here, where androidx.work carries a Data object.
     */
    final Map<String, Object> inputData;

    public WorkerParameters(Map<String, Object> inputData) {
        this.inputData = inputData;
    }
}
