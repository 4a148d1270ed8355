/*
 * Supplies one of two results depending on mode. Mode 0 prepares an SQLCipher open-helper factory:
 * it deletes an existing database file that still starts with the plain SQLite header and records
 * that reset, loads the native library if needed, then loads the database key with recovery
 * allowed. Any other mode reads the pending reset reason through the application context, and
 * LocalDatabaseHolder runs that mode under LocalDatabaseSecurity's lock and file lock. Checked
 * exceptions leave invoke unwrapped through sneakyThrow.
 */
package app.db.mutation;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import e2.x_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.zetetic.database.Logger;
import net.zetetic.database.NoopTarget;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public final class DatabaseOpener implements Function0 {
    public final int mode;
    public final Context context;

    public DatabaseOpener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            switch (mode) {
                case 0: {
                    File databasePath = context.getDatabasePath("good-good-driver-v2.db");
                    Intrinsics.checkNotNull(databasePath);
                    // An unencrypted database still starts with the plain SQLite header.
                    boolean plaintextDatabase = false;
                    if (databasePath.isFile()) {
                        byte[] header = LocalDatabaseSecurity.sqliteHeader;
                        // A file shorter than the 16-byte header cannot hold it, so it is not
                        // opened and counts as not plaintext.
                        if (databasePath.length() >= header.length) {
                            FileInputStream stream = new FileInputStream(databasePath);
                            try {
                                byte[] buffer = new byte[header.length];
                                // A short read counts as not plaintext, as does any mismatch in
                                // the 16 bytes.
                                plaintextDatabase = stream.read(buffer) == header.length && Arrays.equals(buffer, header);
                            } catch (Throwable th) {
                                x_2.m(stream, th);
                                throw th;
                            }
                            stream.close();
                        }
                    }
                    if (plaintextDatabase) {
                        // A false return from deleteDatabase is only an error when the file still
                        // exists afterwards.
                        if (!context.deleteDatabase("good-good-driver-v2.db") && databasePath.exists()) {
                            throw new IllegalStateException("기존 평문 로컬 DB를 제거하지 못했습니다.");
                        }
                        // The reason is recorded before the key is loaded, so it is kept even if
                        // the later steps throw.
                        LocalDatabaseSecurity.recordPendingReset(context, ResetReason.PLAINTEXT_DATABASE_REPLACED);
                    }
                    // The flag lets later calls skip loading the library and resetting the logger
                    // target.
                    if (!LocalDatabaseSecurity.nativeLoaded) {
                        System.loadLibrary("sqlcipher");
                        Logger.setTarget(new NoopTarget());
                        LocalDatabaseSecurity.nativeLoaded = true;
                    }
                    // Passing true lets loadDatabaseKey reset the local security state once and
                    // retry when the key material is inconsistent.
                    return new SupportOpenHelperFactory(LocalDatabaseSecurity.loadDatabaseKey(context, true));
                }
                default: {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    return LocalDatabaseSecurity.readPendingReset(applicationContext);
                }
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, propagates to the caller unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it, since invoke() cannot declare one.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
