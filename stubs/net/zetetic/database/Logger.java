// Stand-in for net.zetetic.database.Logger (SQLCipher for Android): holds where the library's log lines go.
package net.zetetic.database;

public final class Logger {
    private static volatile LogTarget target;

    private Logger() {}

    public static void setTarget(LogTarget logTarget) { target = logTarget; }
}
