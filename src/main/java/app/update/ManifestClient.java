/*
 * Fetches the update manifest and downloads APKs over HTTPS only, pinned to the host of the
 * configured manifest URL. The constructor checks that URL through requireHttpsUri and keeps its
 * host. openFollowingRedirects issues GET requests, follows redirects by hand and checks each
 * target against that host. fetch runs ManifestFetch directly, and download hands ApkDownloadTask
 * to the IO scheduler.
 */
package app.update;

import app.core.DownloadProgressListener;

import app.text.StringUtils;

import app.text.TextComparison;

import kotlin.Result;

import checks.Checks;

import collections.ArrayUtils;

import scheduling.IoScheduler;

import scheduling.Scheduler;

import support.CloseUtils;

import tasks.ScopeBuilders;

import tasks.TaskDispatchers;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class ManifestClient implements ManifestSource {
    /**
     * Only these status codes are treated as redirects. Any other code, errors included, is
     * returned to the caller to judge.
     */
    public static final Set REDIRECT_CODES = ArrayUtils.toSet(new Integer[]{301, 302, 303, 307, 308});
    public final URI manifestUri;
    public final String host;

    public ManifestClient() {
        // A bad configured URL makes the constructor throw UpdateException(CONFIGURATION_MISSING).
        URI uri = ManifestClient.requireHttpsUri(UpdateServer.manifestUrl());
        this.manifestUri = uri;
        String str = uri.getHost();
        if (str == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.host = str;
    }

    /**
     * Up to four requests in total, so at most three redirects are followed. A redirect at attempt
     * 3 fails with NETWORK.
     */
    public static final HttpsURLConnection openFollowingRedirects(ManifestClient client, URL url, String accept) throws UpdateException, IOException {
        for (int attempt = 0; attempt < 4; attempt++) {
            URLConnection opened = url.openConnection();
            HttpsURLConnection connection = opened instanceof HttpsURLConnection ? (HttpsURLConnection) opened : null;
            if (connection != null) {
                // Automatic redirects are off so each Location can be checked before it is
                // followed.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(60_000);
                connection.setRequestProperty("Accept", accept);
                connection.setRequestProperty("Cache-Control", "no-cache");
                int responseCode = connection.getResponseCode();
                if (!REDIRECT_CODES.contains(Integer.valueOf(responseCode))) {
                    return connection;
                }
                String headerField = connection.getHeaderField("Location");
                // The redirecting connection is closed before the next request. Only the final
                // connection is returned open, and the caller must disconnect it.
                connection.disconnect();
                if (attempt >= 3 || headerField == null || StringUtils.isBlank(headerField)) {
                    throw new UpdateException(UpdateFailureReason.NETWORK);
                }
                // Relative Location values are resolved against the current URL.
                String obj = new URL(url, headerField).toString();
                Checks.checkNotNullExpression(obj, "toString(...)");
                // A redirect target that is not strict HTTPS throws CONFIGURATION_MISSING here,
                // not NETWORK.
                URI uri = ManifestClient.requireHttpsUri(obj);
                // Redirects may only stay on the manifest's own host.
                if (!TextComparison.equal(uri.getHost(), client.host)) {
                    throw new UpdateException(UpdateFailureReason.NETWORK);
                }
                url = uri.toURL();
                Checks.checkNotNullExpression(url, "toURL(...)");
            } else {
                throw new UpdateException(UpdateFailureReason.NETWORK);
            }
        }
        throw new UpdateException(UpdateFailureReason.NETWORK);
    }

    /**
     * Accepts only an https URI with a non-blank host, no user info, no fragment, and the default
     * port (-1) or 443. A parse failure or any other shape throws
     * UpdateException(CONFIGURATION_MISSING).
     */
    public static URI requireHttpsUri(String str) {
        try {
            Object parsed;
            try {
                parsed = new URI(str);
            } catch (Throwable th) {
                parsed = CloseUtils.createFailure(th);
            }
            if (parsed instanceof Result.Failure) {
                parsed = null;
            }
            URI uri = (URI) parsed;
            if (uri != null && TextComparison.equal(uri.getScheme(), "https")) {
                String host = uri.getHost();
                if (host != null && !StringUtils.isBlank(host) && uri.getUserInfo() == null && uri.getFragment() == null && ArrayUtils.toSet(new Integer[]{-1, 443}).contains(Integer.valueOf(uri.getPort()))) {
                    return uri;
                }
            }
            throw new UpdateException(UpdateFailureReason.CONFIGURATION_MISSING);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Runs the manifest request (always the client's own manifest URL) on the caller's thread.
    @Override
    public final String fetch(String url) {
        return (String) new ManifestFetch(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object download(String str, File file, DownloadProgressListener progressListener, kotlin.coroutines.Continuation continuation) {
        Scheduler scheduler = TaskDispatchers.defaultScheduler;
        // Suspends the caller until ApkDownloadTask finishes on IoScheduler.INSTANCE, passing the
        // given continuation.
        return ScopeBuilders.withContext(IoScheduler.INSTANCE, new ApkDownloadTask(this, str, file, progressListener, null), continuation);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
