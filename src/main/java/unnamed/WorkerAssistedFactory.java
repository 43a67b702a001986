/*
 * Takes the per-run context and parameters and returns a newly built worker; RennedorApp's
 * workerFactory calls it.
 */
package unnamed;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/** A worker's assisted factory. */
public interface WorkerAssistedFactory {
    Worker create(Context context, WorkerParameters parameters);
}
