// Stand-in for androidx.sqlite.db.SupportSQLiteQuery under the member names the files use: b = bindTo, c = getSql.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    void b(statement.StatementBinder statement);
    String c();
}
