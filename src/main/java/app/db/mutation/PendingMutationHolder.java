/*
 * Holds a z_2 database reference alongside a b_2 buffer object built with the argument 8.
 */
package app.db.mutation;

import J1.z_2;
import l2.b_2;

public final class PendingMutationHolder {
    public final z_2 database;
    public final b_2 buffer;

    public PendingMutationHolder(z_2 database) {
        this.database = database;
        this.buffer = new b_2(8);
    }
}
