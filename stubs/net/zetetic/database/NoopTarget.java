// Stand-in for net.zetetic.database.NoopTarget (SQLCipher for Android): drops every log line.
package net.zetetic.database;

public final class NoopTarget implements LogTarget {
    @Override public void log(int priority, String tag, String message, Throwable throwable) {}
}
