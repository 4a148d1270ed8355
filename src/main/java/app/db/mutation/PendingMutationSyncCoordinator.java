/*
 * Pairs a given Store with a TaskRunner that the coordinator builds for itself, so each instance
 * gets its own runner.
 */
package app.db.mutation;

import core.TaskRunner;
import storage.Store;
import support.DefaultCallback;
import support.IndexedCallback;

public final class PendingMutationSyncCoordinator {
    public final Store store;
    public final TaskRunner executor;

    public PendingMutationSyncCoordinator(Store store) {
        this.store = store;
        // Always created here; the caller cannot supply the runner.
        this.executor = new TaskRunner(11, new IndexedCallback(6), new DefaultCallback());
    }
}
