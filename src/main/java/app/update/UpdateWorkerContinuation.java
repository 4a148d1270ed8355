/*
 * Resumes the worker's c method after a suspension. p stores the value it was resumed with, marks
 * label, and calls worker.c again with this object.
 */
package app.update;

import com.galletix.driver.update.AppUpdateWorker;

public final class UpdateWorkerContinuation extends L2.c_2 {

    public Object result;
    public int label;
    public final AppUpdateWorker worker;

    public UpdateWorkerContinuation(AppUpdateWorker appUpdateWorker, L2.c_2 continuation) {
        super(continuation);
        this.worker = appUpdateWorker;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets only the high bit of label; the lower bits stay as they were when the worker last
        // suspended.
        this.label |= Integer.MIN_VALUE;
        return this.worker.c(this);
    }
}
