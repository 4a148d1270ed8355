// Short name of androidx.room.EntityUpsertAdapter; the int argument picks nothing.
package core;

public final class TaskRunner extends androidx.room.EntityUpsertAdapter<Object> {
    public TaskRunner(int unused, androidx.room.EntityInsertAdapter insertAdapter, androidx.room.EntityDeleteOrUpdateAdapter updateAdapter) {
        super(insertAdapter, updateAdapter);
    }
}
