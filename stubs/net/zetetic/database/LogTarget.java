// Stand-in for net.zetetic.database.LogTarget (SQLCipher for Android): where the library's log lines go.
package net.zetetic.database;

public interface LogTarget {
    void log(int priority, String tag, String message, Throwable throwable);
}
