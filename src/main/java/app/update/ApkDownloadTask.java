/*
 * Streams an APK from an HTTPS URL into a file while hashing it, and returns the byte count and
 * lowercase SHA-256 hex as a DownloadedApk. g asks n for a fresh instance bound to the
 * continuation, then runs p with Unit. p connects only when the URL's host matches the client's
 * host, and it follows redirects through ManifestClient. It reports progress after every chunk it
 * reads. IOExceptions become DOWNLOAD_FAILED while UpdateException passes through unchanged, and
 * once a connection is open it is disconnected on every path.
 */
package app.update;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;

import app.core.DownloadProgressListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ApkDownloadTask extends L2.i_2 implements T2.e_2 {

    public final ManifestClient client;
    public final String url;
    public final File destination;
    public final DownloadProgressListener progressListener;

    public ApkDownloadTask(ManifestClient manifestClient, String url, File file, DownloadProgressListener downloadProgressListener, J2.c_2 continuation) {
        super(2, continuation);
        this.client = manifestClient;
        this.url = url;
        this.destination = file;
        this.progressListener = downloadProgressListener;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        e3.v_2 coroutineScope = (e3.v_2) obj;
        return ((ApkDownloadTask) n((J2.c_2) obj2, coroutineScope)).p(Unit.INSTANCE);
    }

    @Override
    public final J2.c_2 n(J2.c_2 continuation, Object obj) {
        File file = this.destination;
        DownloadProgressListener downloadProgressListener = this.progressListener;
        // Unlike ApkCacheVerifier, the scope argument is not kept.
        return new ApkDownloadTask(this.client, this.url, file, downloadProgressListener, continuation);
    }

    @Override
    public final Object p(Object obj) {
        try {
            long bytesRead;
            File file = this.destination;
            e2.x_2.Q(obj);
            // This call sits outside the IOException handler, so anything it throws escapes
            // through the outer catch without being mapped to DOWNLOAD_FAILED.
            URI secureUri = ManifestClient.requireHttpsUri(this.url);
            // Downloading happens only when the URL host equals client.host ignoring case
            // (StringsKt.equals). Otherwise DOWNLOAD_FAILED is thrown without opening a
            // connection.
            if (StringsKt.equals(secureUri.getHost(), this.client.host, true)) {
                try {
                    URL url = secureUri.toURL();
                    Intrinsics.checkNotNullExpressionValue(url, "toURL(...)");
                    // The last argument is the APK media type. Redirects are followed inside this
                    // call, so the status read next is the one from the last response.
                    HttpsURLConnection openConnection = ManifestClient.openFollowingRedirects(this.client, url, "application/vnd.android.package-archive");
                    try {
                        int responseCode = openConnection.getResponseCode();
                        // Any final status outside 200..299 fails.
                        if (200 > responseCode || responseCode >= 300) {
                            throw new UpdateException(UpdateFailureReason.DOWNLOAD_FAILED);
                        }
                        // getContentLengthLong returns -1 when the length is unknown. Mapping that
                        // to null makes the later checks treat the size as open instead of
                        // comparing against -1.
                        Long contentLength = new Long(openConnection.getContentLengthLong());
                        if (contentLength.longValue() < 0) {
                            contentLength = null;
                        }
                        if (contentLength != null) {
                            W2.a_2.I(contentLength.longValue());
                        }
                        // The result of mkdirs is ignored, so if the directory cannot be created
                        // the FileOutputStream below fails with an IOException, which is reported
                        // as DOWNLOAD_FAILED.
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                        InputStream inputStream = openConnection.getInputStream();
                        DownloadProgressListener downloadProgressListener = this.progressListener;
                        try {
                            // Opening the stream truncates any existing file at the destination,
                            // so a retry overwrites the old bytes instead of appending to them.
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 8192);
                            try {
                                byte[] buffer = new byte[65536];
                                long total = 0;
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    total += (long) read;
                                    W2.a_2.I(total);
                                    // Each chunk goes to the digest and to the file in the same
                                    // step, so the hash describes exactly the bytes written.
                                    messageDigest.update(buffer, 0, read);
                                    bufferedOutputStream.write(buffer, 0, read);
                                    // Gets the running total and the expected length, which may be
                                    // null. For a 200000-byte body, the report after two full 64
                                    // KiB reads is (131072, 200000).
                                    downloadProgressListener.onProgress(new Long(total), contentLength);
                                }
                                bytesRead = total;
                            } catch (Throwable error) {
                                // On failure the writer is closed through e2.x_2.m together with
                                // the original error, and that error is then rethrown.
                                try {
                                    throw error;
                                } catch (Throwable rethrown) {
                                    e2.x_2.m(bufferedOutputStream, error);
                                    throw rethrown;
                                }
                            }
                            // Closing flushes the buffered writer's last partial block, so the
                            // file is complete before its size and hash are used.
                            bufferedOutputStream.close();
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                e2.x_2.m(inputStream, error);
                                throw rethrown;
                            }
                        }
                        inputStream.close();
                        // An empty body always fails, and so does a count that differs from a
                        // known Content-Length. For example, a header of 200000 with 150000 bytes
                        // read throws. With no header, any positive count passes.
                        if (bytesRead <= 0 || (contentLength != null && bytesRead != contentLength.longValue())) {
                            throw new UpdateException(UpdateFailureReason.DOWNLOAD_FAILED);
                        }
                        byte[] digest = messageDigest.digest();
                        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                        StringBuilder sb = new StringBuilder();
                        sb.append((CharSequence) "");
                        int count = 0;
                        // Each byte becomes two lowercase hex digits, with a negative Byte
                        // formatted as unsigned: -1 gives "ff" and 10 gives "0a". The empty
                        // prefix, separator and suffix add nothing, so SHA-256 yields 64
                        // characters.
                        for (byte b : digest) {
                            count++;
                            if (count > 1) {
                                sb.append("");
                            }
                            sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
                        }
                        sb.append((CharSequence) "");
                        return new DownloadedApk(bytesRead, sb.toString());
                    } finally {
                        // Runs whether the body completed or threw.
                        openConnection.disconnect();
                    }
                } catch (UpdateException updateException) {
                    throw updateException;
                } catch (IOException ioException) {
                    throw new UpdateException(UpdateFailureReason.DOWNLOAD_FAILED);
                }
            }
            // Reached only when the host check above fails.
            throw new UpdateException(UpdateFailureReason.DOWNLOAD_FAILED);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
