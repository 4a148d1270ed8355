/*
 * Installs a prepared APK through PackageInstaller inside a coroutine body. invokeSuspend checks
 * the file, opens a session sized to it, streams the bytes in while reporting progress and
 * computing SHA-256, and commits only when the byte count and lowercase hex digest match; the
 * outcome arrives later through a broadcast PendingIntent keyed by session id. Before commit any
 * failure abandons the session, and once a session exists the file is deleted on every exit.
 * Cancellation and UpdateException pass through unchanged, other exceptions become
 * INSTALL_SESSION_FAILED. create builds a fresh instance per run and invoke executes it
 * immediately.
 */
package app.update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.galletix.driver.update.AppUpdateInstallStatusReceiver;

import app.text.Charsets;
import checks.Intrinsics;
import continuation.Continuation;
import core.Result;
import core.UnitValue;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import progress.ProgressReporter;
import support.ResultSupport;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.CancellationException;

public final class ApkInstallCoroutine extends SuspendBlock implements BinaryFunction {
    /**
     * Its context field is cast to Context and supplies the package installer and the package
     * name.
     */
    public final UpdateSecurityState $installContext;
    /**
     * Supplies the APK file and the expected SHA-256 text the copied bytes are checked against.
     */
    public final PreparedApkInstall $pendingUpdate;
    public Object L$0;

    public ApkInstallCoroutine(PreparedApkInstall preparedApkInstall, UpdateSecurityState updateSecurityState, Continuation $completion) {
        super(2, $completion);
        this.$pendingUpdate = preparedApkInstall;
        this.$installContext = updateSecurityState;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Copies both captured values into a new instance so each run has its own L$0, set to the
        // scope value.
        ApkInstallCoroutine anon = new ApkInstallCoroutine(this.$pendingUpdate, this.$installContext, completion);
        anon.L$0 = value;
        return anon;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body synchronously on a fresh instance and returns Unit whatever invokeSuspend
        // returns; exceptions reach the caller.
        ApkInstallCoroutine anon = (ApkInstallCoroutine) create((Continuation) completion, scope);
        anon.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Context context = (Context) this.$installContext.context;
            ResultSupport.throwOnFailure(obj);
            final PreparedApkInstall pendingUpdate = this.$pendingUpdate;
            // Measured once up front; File.length gives 0 for a missing file, and this size serves
            // as session size, write length and the final byte-count check.
            long sizeBytes = pendingUpdate.file.length();
            final File file = pendingUpdate.file;
            // A missing or non-regular file ends in the else branch below with APK_HASH_MISMATCH.
            if (file.isFile()) {
                ProgressReporter.reportProgress(sizeBytes);
                PackageInstaller installer$iv = context.getPackageManager().getPackageInstaller();
                Intrinsics.checkNotNullValue(installer$iv, "getPackageInstaller(...)");
                PackageInstaller.SessionParams params$iv = new PackageInstaller.SessionParams(1);
                params$iv.setAppPackageName(context.getPackageName());
                params$iv.setSize(sizeBytes);
                // setRequireUserAction exists only from API 31, so older devices skip it.
                if (Build.VERSION.SDK_INT >= 31) {
                    AndroidCompat.requireUserAction(params$iv);
                }
                Object created;
                // A creation failure is captured as a value instead of thrown, and the else branch
                // below turns it into INSTALL_SESSION_FAILED.
                try {
                    created = Integer.valueOf(installer$iv.createSession(params$iv));
                } catch (Throwable th) {
                    created = ResultSupport.createFailure(th);
                }
                Throwable result$iv = Result.exceptionOrNull(created);
                if (result$iv == null) {
                    final int sessionId = ((Number) created).intValue();
                    // Stays false until commit returns; the finally block abandons the session
                    // while it is false.
                    boolean committed = false;
                    try {
                        PackageInstaller.Session session = installer$iv.openSession(sessionId);
                        try {
                            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            OutputStream outputStream = session.openWrite("base.apk", 0, sizeBytes);
                            long copied;
                            // Streams the APK into the session while hashing what was written.
                            try {
                                BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file), 8192);
                                try {
                                    copied = 0;
                                    byte[] buffer = new byte[65536];
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read < 0) {
                                            break;
                                        }
                                        // Counting, hashing and writing the same chunk in one pass
                                        // means the digest covers exactly the bytes sent to the
                                        // session.
                                        copied += (long) read;
                                        ProgressReporter.reportProgress(copied);
                                        digest.update(buffer, 0, read);
                                        outputStream.write(buffer, 0, read);
                                    }
                                } catch (Throwable th2) {
                                    ResultSupport.closeFinally(inputStream, th2);
                                    throw th2;
                                }
                                inputStream.close();
                                // Flushes the session stream to storage before it is closed and
                                // the session committed.
                                session.fsync(outputStream);
                            } catch (Throwable th3) {
                                ResultSupport.closeFinally(outputStream, th3);
                                throw th3;
                            }
                            ResultSupport.closeFinally(outputStream, null);
                            byte[] digestBytes$iv$iv$iv$iv = digest.digest();
                            Intrinsics.checkNotNullValue(digestBytes$iv$iv$iv$iv, "digest(...)");
                            // Joins the 32 digest bytes as two-digit lowercase hex with empty
                            // prefix, separator and suffix, giving 64 characters; byte 10 becomes
                            // "0a" and byte -1 becomes "ff".
                            StringBuilder $this$joinToString$iv$iv$iv$iv = new StringBuilder();
                            ((Appendable) $this$joinToString$iv$iv$iv$iv).append("");
                            int index$iv$iv$iv$iv = 0;
                            for (byte element$iv$iv$iv$iv : digestBytes$iv$iv$iv$iv) {
                                index$iv$iv$iv$iv++;
                                if (index$iv$iv$iv$iv > 1) {
                                    ((Appendable) $this$joinToString$iv$iv$iv$iv).append("");
                                }
                                ((Appendable) $this$joinToString$iv$iv$iv$iv).append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(element$iv$iv$iv$iv)}, 1)));
                            }
                            ((Appendable) $this$joinToString$iv$iv$iv$iv).append("");
                            String digestText = $this$joinToString$iv$iv$iv$iv.toString();
                            boolean verified = false;
                            // If the file size changed between length() and the copy, copied
                            // differs from sizeBytes, verified stays false and the install fails
                            // as a hash mismatch.
                            if (copied == sizeBytes) {
                                byte[] actualBytes = digestText.getBytes(Charsets.DEFAULT);
                                Intrinsics.checkNotNullValue(actualBytes, "getBytes(...)");
                                byte[] bytes = pendingUpdate.expectedSha256.getBytes(Charsets.DEFAULT);
                                Intrinsics.checkNotNullValue(bytes, "getBytes(...)");
                                // Exact byte comparison, so the expected hash must be lowercase
                                // hex with no separators to match.
                                verified = MessageDigest.isEqual(actualBytes, bytes);
                            }
                            if (!verified) {
                                throw new UpdateException(UpdateFailureReason.APK_HASH_MISMATCH);
                            }
                            // Putting the session id in both the action and the request code gives
                            // each session its own PendingIntent.
                            Intent statusIntent = new Intent(context, AppUpdateInstallStatusReceiver.class).setAction(context.getPackageName() + ".APP_UPDATE_INSTALL_STATUS." + sessionId);
                            Intrinsics.checkNotNullValue(statusIntent, "setAction(...)");
                            PendingIntent callback$iv = PendingIntent.getBroadcast(context, sessionId, statusIntent, 0x8000000 | (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0));
                            // Commit returns without waiting for the install; the result is
                            // delivered to the broadcast receiver.
                            session.commit(callback$iv.getIntentSender());
                            committed = true;
                        } catch (Throwable th4) {
                            ResultSupport.closeFinally(session, th4);
                            throw th4;
                        }
                        session.close();
                    } catch (CancellationException e) {
                        throw e;
                    } catch (UpdateException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new UpdateException(UpdateFailureReason.INSTALL_SESSION_FAILED);
                    } finally {
                        // Failures while abandoning or deleting become discarded values so they
                        // never replace the exception already in flight.
                        if (!committed) {
                            try {
                                installer$iv.abandonSession(sessionId);
                            } catch (Throwable th5) {
                                ResultSupport.createFailure(th5);
                            }
                        }
                        try {
                            // Deletion runs on success too, after the bytes have been copied into
                            // the session.
                            file.delete();
                        } catch (Throwable th6) {
                            ResultSupport.createFailure(th6);
                        }
                    }
                    return UnitValue.INSTANCE;
                } else {
                    UpdateFailureReason updateFailureReason3 = UpdateFailureReason.INSTALL_SESSION_FAILED;
                    throw new app.update.UpdateException(updateFailureReason3);
                }
            } else {
                UpdateFailureReason updateFailureReason4 = UpdateFailureReason.APK_HASH_MISMATCH;
                throw new app.update.UpdateException(updateFailureReason4);
            }
        } catch (Throwable undeclared) {
            // Rethrows any Throwable with its original type through sneakyThrow, so checked
            // exceptions such as UpdateException leave this method unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
