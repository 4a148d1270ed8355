// Stand-in for the app's update server: HTTPS on port 443 of a loopback address, serving the signed manifest envelope at
// /v2-staging/latest.json and the APKs. Its certificate is made at start with the JDK's keytool; the envelope is signed
// with a key of its own under the pinned key id, since no one here holds the pinned key's private half.
package stubserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class AppUpdateServer implements Closeable {
    public static final String MANIFEST_PATH = "/v2-staging/latest.json";
    public static final String KEY_ID = "v2-staging-20260831-11554e622c28";

    private static final class Response {
        final int status;
        final byte[] body;
        final String location;

        Response(int status, byte[] body, String location) {
            this.status = status;
            this.body = body;
            this.location = location;
        }
    }

    /** The loopback address the server listens on; the run points update.host at it. */
    public final String host;
    /** A TLS context that trusts this server's certificate alone. */
    public final SSLContext clientContext;
    private final Map<String, Response> routes = new ConcurrentHashMap<>();
    private final KeyPair signingKey;
    private final HttpsServer server;

    private AppUpdateServer(String host, KeyStore identity, char[] password) throws Exception {
        this.host = host;
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(identity, password);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keys.getKeyManagers(), null, null);
        KeyStore trusted = KeyStore.getInstance("PKCS12", "SUN");
        trusted.load(null, null);
        Certificate certificate = identity.getCertificate("update");
        trusted.setCertificateEntry("update", certificate);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, trust.getTrustManagers(), null);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        signingKey = generator.generateKeyPair();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(host), 443), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "update-server-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", exchange -> {
            Response response = routes.get(exchange.getRequestURI().getPath());
            if (response == null) {
                response = new Response(404, new byte[0], null);
            }
            if (response.location != null) {
                exchange.getResponseHeaders().set("Location", response.location);
            }
            exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        });
        server.start();
    }

    /** Starts on 127.0.0.1, or the next loopback address whose port 443 is free. */
    public static AppUpdateServer start() throws Exception {
        for (int last = 1; ; last++) {
            String host = "127.0.0." + last;
            char[] password = "stand-in".toCharArray();
            try {
                return new AppUpdateServer(host, certificateFor(host, password), password);
            } catch (BindException busy) {
                if (last == 254) {
                    throw busy;
                }
            }
        }
    }

    // A self-signed certificate for the address, made by the JDK's keytool.
    private static KeyStore certificateFor(String host, char[] password) throws Exception {
        File file = File.createTempFile("update-server", ".p12");
        file.delete();
        try {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "update", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=" + host,
                    "-ext", "SAN=ip:" + host, "-validity", "2", "-storetype", "PKCS12", "-keystore", file.getPath(),
                    "-storepass", new String(password), "-keypass", new String(password))
                    .redirectErrorStream(true).start();
            byte[] output = keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool: " + new String(output, StandardCharsets.UTF_8));
            }
            KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
            try (FileInputStream in = new FileInputStream(file)) {
                store.load(in, password);
            }
            return store;
        } finally {
            Files.deleteIfExists(file.toPath());
        }
    }

    public String url(String path) {
        return "https://" + host + path;
    }

    /** Publishes a manifest: the envelope carries its bytes and this server's signature over them. */
    public void publish(String manifestJson) throws Exception {
        byte[] payload = manifestJson.getBytes(StandardCharsets.UTF_8);
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(signingKey.getPrivate());
        signer.update(payload);
        Base64.Encoder base64 = Base64.getEncoder();
        serve(MANIFEST_PATH, 200, ("{\"envelopeVersion\":1,\"algorithm\":\"ECDSA_P256_SHA256\",\"keyId\":\"" + KEY_ID
                + "\",\"payload\":\"" + base64.encodeToString(payload) + "\",\"signature\":\""
                + base64.encodeToString(rawSignature(signer.sign())) + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    // The envelope carries r||s, 32 bytes each, where the JCA signer gives DER SEQUENCE { INTEGER r, INTEGER s }.
    private static byte[] rawSignature(byte[] der) {
        byte[] raw = new byte[64];
        int at = 2;
        for (int half = 0; half < 2; half++) {
            int length = der[at + 1];
            int skip = Math.max(0, length - 32);
            System.arraycopy(der, at + 2 + skip, raw, half * 32 + 32 - (length - skip), length - skip);
            at += 2 + length;
        }
        return raw;
    }

    public void serve(String path, int status, byte[] body) {
        routes.put(path, new Response(status, body, null));
    }

    public void redirect(String path, int status, String location) {
        routes.put(path, new Response(status, new byte[0], location));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
