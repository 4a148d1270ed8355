// Stand-in for androidx.room.driver.SupportSQLiteConnection: an androidx.sqlite connection over a framework database.
package androidx.room.driver;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteProgram;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import java.util.Arrays;
import java.util.regex.Pattern;

public class SupportSQLiteConnection implements T1.a_2, driver.DatabaseHandle {
    private static final Pattern ROWS = Pattern.compile("^(?:\\s|--[^\\n]*\\n|/\\*.*?\\*/)*(?:SELECT|PRAGMA|WITH|VALUES|EXPLAIN)\\b",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    public final FrameworkSQLiteDatabase db;

    /**
     * Any database other than a FrameworkSQLiteDatabase fails this cast, while Room's driver wraps
     * any SupportSQLiteDatabase.
     */
    public SupportSQLiteConnection(SupportSQLiteDatabase db) { this.db = (FrameworkSQLiteDatabase) db; }

    @Override public SQLiteStatement prepare(String sql) {
        return ROWS.matcher(sql).lookingAt() ? new RowStatement(sql) : new OtherStatement(sql);
    }

    /** The open helper owns the database, so closing a connection leaves it open. */
    @Override public void close() {}

    private abstract class Statement implements T1.c_2, sqlite.SqlStatement {
        final String sql;
        Object[] args = new Object[0];

        Statement(String sql) { this.sql = sql; }

        void bind(int index, Object value) {
            if (index > args.length) args = Arrays.copyOf(args, index);
            args[index - 1] = value;
        }

        void bindAll(SQLiteProgram program) {
            for (int i = 0; i < args.length; i++) {
                Object v = args[i];
                if (v == null) program.bindNull(i + 1);
                else if (v instanceof Long) program.bindLong(i + 1, (Long) v);
                else if (v instanceof Double) program.bindDouble(i + 1, (Double) v);
                else program.bindString(i + 1, (String) v);
            }
        }

        @Override public void bindDouble(int index, double value) { bind(index, value); }
        @Override public void bindLong(int index, long value) { bind(index, value); }
        @Override public void bindText(int index, String value) { bind(index, value); }
        @Override public void bindNull(int index) { bind(index, null); }
    }

    private final class RowStatement extends Statement {
        private Cursor cursor;
        private boolean stepped;

        RowStatement(String sql) { super(sql); }

        @Override void bind(int index, Object value) {
            super.bind(index, value);
            if (!stepped) reset();
        }

        private Cursor cursor() {
            if (cursor == null) {
                cursor = db.delegate.rawQueryWithFactory((database, driver, table, query) -> {
                    bindAll(query);
                    return new SQLiteCursor(driver, table, query);
                }, sql, null, null);
            }
            return cursor;
        }

        @Override public boolean step() {
            stepped = true;
            return cursor().moveToNext();
        }

        @Override public String getText(int index) { return cursor().getString(index); }
        @Override public long getLong(int index) { return cursor().getLong(index); }
        @Override public double getDouble(int index) { return cursor().getDouble(index); }
        @Override public boolean isNull(int index) { return cursor().isNull(index); }
        @Override public int getColumnCount() { return cursor().getColumnCount(); }
        @Override public String getColumnName(int index) { return cursor().getColumnName(index); }

        @Override public void reset() {
            if (cursor != null) cursor.close();
            cursor = null;
            stepped = false;
        }

        @Override public void close() { reset(); }
    }

    private final class OtherStatement extends Statement {
        OtherStatement(String sql) { super(sql); }

        @Override public boolean step() {
            try (android.database.sqlite.SQLiteStatement statement = db.delegate.compileStatement(sql)) {
                bindAll(statement);
                statement.execute();
            }
            db.noteWrite(sql);
            return false;
        }

        private IllegalStateException noRow() { return new IllegalStateException("Statement returns no rows: " + sql); }

        @Override public String getText(int index) { throw noRow(); }
        @Override public long getLong(int index) { throw noRow(); }
        @Override public double getDouble(int index) { throw noRow(); }
        @Override public boolean isNull(int index) { throw noRow(); }
        @Override public int getColumnCount() { return 0; }
        @Override public String getColumnName(int index) { throw noRow(); }
        @Override public void reset() {}
        @Override public void close() {}
    }
}
