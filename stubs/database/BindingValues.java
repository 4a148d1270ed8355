// Stand-in for androidx.room.RoomSQLiteQuery's bindings: SQL plus typed values per 1-based index (type 1 long, 2 double, 3 text, 4 blob, 5 null).
package database;

public final class BindingValues {
    public final String sql;
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    public BindingValues(String sql, int argCount) {
        this.sql = sql;
        types = new int[argCount + 1];
        longs = new long[argCount + 1];
        doubles = new double[argCount + 1];
        strings = new String[argCount + 1];
        blobs = new byte[argCount + 1][];
    }
}
