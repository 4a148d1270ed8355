// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase over android.database.sqlite; reports tables written once committed.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the library class, which only delegates, this one also watches INSERT, REPLACE, UPDATE
 * and DELETE statements and passes their tables to onTablesChanged, held back inside a transaction
 * until the outermost one ends with every level marked successful.
 */
public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    private static final Pattern WRITE = Pattern.compile(
            "^\\s*(?:(?:INSERT|REPLACE)(?:\\s+OR\\s+\\w+)?\\s+INTO|UPDATE(?:\\s+OR\\s+\\w+)?|DELETE\\s+FROM)\\s+[`\"\\[]?(\\w+)",
            Pattern.CASE_INSENSITIVE);
    public final SQLiteDatabase delegate;
    /** Receives the tables changed by each committed write. */
    public volatile Consumer<Set<String>> onTablesChanged;
    private final ArrayDeque<Boolean> levels = new ArrayDeque<>();
    private final Set<String> pending = new HashSet<>();
    private boolean failed;

    public FrameworkSQLiteDatabase(SQLiteDatabase delegate) { this.delegate = delegate; }

    @Override public void execSQL(String sql) {
        delegate.execSQL(sql);
        noteWrite(sql);
    }

    /** Records the table a data statement wrote; outside a transaction it is reported at once. */
    public void noteWrite(String sql) {
        Matcher m = WRITE.matcher(sql);
        if (!m.find()) return;
        Set<String> changed;
        synchronized (this) {
            if (!levels.isEmpty()) { pending.add(m.group(1)); return; }
            if (delegate.inTransaction()) return;
            changed = Set.of(m.group(1));
        }
        report(changed);
    }

    @Override public void beginTransaction() {
        delegate.beginTransaction();
        synchronized (this) { levels.push(false); }
    }

    @Override public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
        synchronized (this) { levels.pop(); levels.push(true); }
    }

    @Override public void endTransaction() {
        Set<String> changed = null;
        try {
            delegate.endTransaction();
        } finally {
            synchronized (this) {
                if (!levels.pop()) failed = true;
                if (levels.isEmpty()) {
                    if (!failed) changed = new HashSet<>(pending);
                    pending.clear();
                    failed = false;
                }
            }
        }
        if (changed != null && !changed.isEmpty()) report(changed);
    }

    @Override public boolean inTransaction() { return delegate.inTransaction(); }

    private void report(Set<String> changed) {
        Consumer<Set<String>> listener = onTablesChanged;
        if (listener != null) listener.accept(changed);
    }
}
