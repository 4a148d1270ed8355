/*
 * Downloads the manifest body as UTF-8 text inside a suspend block whose single step runs straight
 * through. invokeSuspend asks ManifestClient.openFollowingRedirects for a JSON connection,
 * requires a 2xx status, reads at most 64 KiB and checks that the bytes are valid UTF-8 before
 * returning the string. Failures are reported as UpdateException reasons.
 */
package app.update;

import app.text.CharsetConstants;

import base.UnitValue;

import checks.Checks;

import continuation.ContinuationHandle;

import functions.BinaryFunction;

import support.CloseUtils;

import suspending.SuspendBlock;

import tasks.CollectionScope;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;

public final class ManifestFetch extends SuspendBlock implements BinaryFunction {

    public final ManifestClient client;

    public ManifestFetch(ManifestClient client, ContinuationHandle c) {
        super(2, c);
        this.client = client;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create and runs it at once.
        return ((ManifestFetch) create((ContinuationHandle) continuation, (Object) ((CollectionScope) scope))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle c, Object obj) {
        return new ManifestFetch(this.client, c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If the resumed value is a failure result, its exception is rethrown before any
            // network work starts.
            CloseUtils.throwOnFailure(obj);
            try {
                ManifestClient client = this.client;
                URL url = client.manifestUri.toURL();
                Checks.checkNotNullExpression(url, "toURL(...)");
                HttpsURLConnection openConnection = ManifestClient.openFollowingRedirects(client, url, "application/json");
                try {
                    int responseCode = openConnection.getResponseCode();
                    // Only 2xx responses are accepted. Anything else is a NETWORK failure.
                    if (200 > responseCode || responseCode >= 300) {
                        throw new UpdateException(UpdateFailureReason.NETWORK);
                    }
                    // A length of -1 means unknown and skips the early check. A declared length
                    // over 65536 is rejected before reading.
                    long contentLengthLong = openConnection.getContentLengthLong();
                    Long contentLength = new Long(contentLengthLong);
                    if (!(contentLength.longValue() >= 0)) {
                        contentLength = null;
                    }
                    if (contentLength != null && contentLength.longValue() > 65536) {
                        throw new UpdateException(UpdateFailureReason.RESPONSE_TOO_LARGE);
                    }
                    InputStream inputStream = openConnection.getInputStream();
                    byte[] byteArray;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            // The running cap also covers bodies with no or wrong length headers.
                            // Example: 61440 bytes buffered plus an 8192-byte read gives 69632,
                            // which exceeds 65536 and is rejected.
                            if (byteArrayOutputStream.size() + read > 65536) {
                                throw new UpdateException(UpdateFailureReason.RESPONSE_TOO_LARGE);
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        byteArray = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        // Closes the stream while keeping th as the primary exception, then
                        // rethrows it.
                        CloseUtils.closeFinally(inputStream, th);
                        throw th;
                    }
                    CloseUtils.closeFinally(inputStream, null);
                    Checks.checkNotNull(byteArray);
                    String str = new String(byteArray, CharsetConstants.UTF_8);
                    byte[] bytes = str.getBytes(CharsetConstants.UTF_8);
                    Checks.checkNotNullExpression(bytes, "getBytes(...)");
                    // The body must survive a decode/encode round trip unchanged.
                    if (!Arrays.equals(bytes, byteArray)) {
                        throw new UpdateException(UpdateFailureReason.INVALID_ENVELOPE);
                    }
                    return str;
                } finally {
                    // The connection is released on every path, success or failure.
                    openConnection.disconnect();
                }
            } catch (UpdateException e) {
                throw e;
            } catch (IOException ioException) {
                throw new UpdateException(UpdateFailureReason.NETWORK);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
