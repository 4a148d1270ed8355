// Stand-in for the app's own backend: device challenges and registration, request nonces and proofs, tokens, member, entitlements (unpaid unless a test grants them) and the order-history upload with its daily summary.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;

public final class BackendServer implements Closeable {
    private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyz";
    private static final ZoneId SEOUL = ZoneId.of("Asia/Seoul");
    private static final long TOKEN_MILLIS = 15 * 60_000L;
    private static final long REFRESH_MILLIS = 30L * 24 * 3600_000L;

    private static final class Device {
        final String id;
        final PublicKey key;
        final List<String> phones;
        String accessToken;
        String refreshToken;
        long accessExpiresAt;
        long refreshExpiresAt;

        Device(String id, PublicKey key, List<String> phones) {
            this.id = id;
            this.key = key;
            this.phones = phones;
        }
    }

    private static final class Grant {
        final String providerId;
        final String endpoint;
        final List<String> capabilities;
        final long expiresAt;

        Grant(String providerId, String endpoint, List<String> capabilities, long expiresAt) {
            this.providerId = providerId;
            this.endpoint = endpoint;
            this.capabilities = capabilities;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final KeyPair entitlementKey;
    private final Map<String, Long> challenges = new ConcurrentHashMap<>();
    private final Map<String, String> challengeValues = new ConcurrentHashMap<>();
    private final Map<String, String> keyChallenges = new ConcurrentHashMap<>();
    private final Map<String, String[]> nonces = new ConcurrentHashMap<>();
    private final Map<String, String> members = new ConcurrentHashMap<>();
    private final Map<String, Grant> grants = new ConcurrentHashMap<>();
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, String> phoneDevices = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> rows = new ConcurrentHashMap<>();

    private BackendServer(int port) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        entitlementKey = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port of 127.0.0.1. */
    public static BackendServer start() throws Exception {
        return new BackendServer(0);
    }

    /** The address to give the setting backend.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Makes phoneNumber a member under name, so a device may register it. */
    public void addMember(String phoneNumber, String name) {
        members.put(phoneNumber, name);
    }

    /** Pays for phoneNumber: its entitlement names the provider endpoint with these capabilities for validMillis. */
    public void grantEntitlement(String phoneNumber, String providerId, String endpoint, List<String> capabilities, long validMillis) {
        grants.put(phoneNumber, new Grant(providerId, endpoint, new ArrayList<>(capabilities), System.currentTimeMillis() + validMillis));
    }

    /** The history rows uploaded so far, by "attemptRef#revision". */
    public Map<String, JSONObject> uploadedRows() {
        return new TreeMap<>(rows);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static final class Refusal extends Exception {
        final int status;
        final String code;

        Refusal(int status, String code) {
            super(code);
            this.status = status;
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String body = new String(bytes, StandardCharsets.UTF_8);
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            String fullPath = query == null ? path : path + "?" + query;
            JSONObject json = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            String route = method + " " + path;
            if (route.equals("POST /v2/device-auth/challenges")) {
                answer = challenge().toString();
            } else if (route.equals("POST /v2/devices")) {
                answer = register(json).toString();
            } else if (route.equals("POST /v2/request-nonces")) {
                answer = nonce(bearer(exchange, true)).toString();
            } else {
                boolean refreshing = route.equals("POST /v2/auth/refresh");
                Device device = bearer(exchange, refreshing);
                checkProof(exchange, device, method, fullPath, body);
                if (refreshing) {
                    if (!json.optString("refreshToken").equals(device.refreshToken) || device.refreshExpiresAt <= System.currentTimeMillis()) {
                        throw new Refusal(401, "SESSION_REVOKED");
                    }
                    answer = issueTokens(device, new JSONObject()).toString();
                } else if (route.equals("GET /v2/me")) {
                    answer = member(device).toString();
                } else if (route.equals("GET /v2/entitlements")) {
                    answer = entitlement(device).toString();
                } else if (route.equals("GET /v2/account")) {
                    answer = new JSONObject().put("me", member(device)).put("entitlements", entitlement(device)).toString();
                } else if (route.equals("POST /v2/order-history")) {
                    answer = upload(device, json.getJSONArray("rows")).toString();
                } else if (route.equals("GET /v2/order-history/summary")) {
                    answer = summary(device, Integer.parseInt(query.replaceFirst("^days=", ""))).toString();
                } else {
                    throw new Refusal(404, "NOT_FOUND");
                }
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = "{\"code\":\"" + refusal.code + "\"}";
        } catch (Exception error) {
            status = 400;
            answer = "{\"code\":\"BAD_REQUEST\"}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private String id(String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < 25; i++) sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        return sb.toString();
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return toHex(value);
    }

    private static String toHex(byte[] value) {
        StringBuilder sb = new StringBuilder();
        for (byte b : value) sb.append(String.format("%02x", b & 255));
        return sb.toString();
    }

    private JSONObject challenge() throws Exception {
        String challengeId = id("dac_");
        String challenge = hex(32);
        challenges.put(challengeId, System.currentTimeMillis() + 60_000L);
        challengeValues.put(challengeId, challenge);
        return new JSONObject().put("challengeId", challengeId).put("challenge", challenge).put("expiresInSeconds", 60);
    }

    /** Registers a device key whose attestation chain carries the challenge, for numbers that are members. */
    private JSONObject register(JSONObject json) throws Exception {
        String challengeId = json.getString("challengeId");
        Long expiry = challenges.remove(challengeId);
        String challenge = challengeValues.remove(challengeId);
        if (expiry == null || expiry < System.currentTimeMillis()) throw new Refusal(400, "CHALLENGE_INVALID");
        byte[] publicKey = Base64.getDecoder().decode(json.getString("publicKey"));
        JSONArray chainJson = json.getJSONArray("attestationChain");
        if (chainJson.length() < 2 || chainJson.length() > 8) throw new Refusal(403, "ATTESTATION_REJECTED");
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        List<X509Certificate> chain = new ArrayList<>();
        for (int i = 0; i < chainJson.length(); i++) {
            chain.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(chainJson.getString(i)))));
        }
        try {
            for (int i = 0; i + 1 < chain.size(); i++) chain.get(i).verify(chain.get(i + 1).getPublicKey());
        } catch (Exception error) {
            throw new Refusal(403, "ATTESTATION_REJECTED");
        }
        byte[] attestation = chain.get(0).getExtensionValue("1.3.6.1.4.1.11129.2.1.17");
        // A key enrolled before comes back with its first chain, which carries that enrollment's challenge.
        String enrolledWith = keyChallenges.get(json.getString("publicKey"));
        if (!java.util.Arrays.equals(chain.get(0).getPublicKey().getEncoded(), publicKey) || attestation == null
                || !(toHex(attestation).contains(challenge) || enrolledWith != null && toHex(attestation).contains(enrolledWith))) {
            throw new Refusal(403, "ATTESTATION_REJECTED");
        }
        PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(publicKey));
        List<String> phones = new ArrayList<>();
        JSONArray phonesJson = json.getJSONArray("phoneNumbers");
        for (int i = 0; i < phonesJson.length(); i++) {
            String phone = phonesJson.getString(i);
            if (!members.containsKey(phone)) throw new Refusal(403, "PHONE_NOT_REGISTERED");
            // A number stays with the key that enrolled it; that key may enroll it again.
            Device owner = phoneDevices.containsKey(phone) ? devices.get(phoneDevices.get(phone)) : null;
            if (owner != null && !owner.key.equals(key)) throw new Refusal(409, "DEVICE_CONNECTED_ELSEWHERE");
            phones.add(phone);
        }
        if (phones.isEmpty()) throw new Refusal(403, "PHONE_NOT_REGISTERED");
        keyChallenges.putIfAbsent(json.getString("publicKey"), challenge);
        Device device = new Device(id("dev_"), key, phones);
        devices.put(device.id, device);
        for (String phone : phones) phoneDevices.put(phone, device.id);
        JSONObject answer = new JSONObject().put("deviceId", device.id);
        issueTokens(device, answer);
        return answer.put("bootstrap", new JSONObject().put("me", member(device)).put("entitlements", entitlement(device)));
    }

    private JSONObject issueTokens(Device device, JSONObject into) throws Exception {
        long now = System.currentTimeMillis();
        device.accessToken = hex(32);
        device.refreshToken = hex(32);
        device.accessExpiresAt = now + TOKEN_MILLIS;
        device.refreshExpiresAt = now + REFRESH_MILLIS;
        return into.put("accessToken", device.accessToken).put("refreshToken", device.refreshToken)
                .put("accessExpiresAt", device.accessExpiresAt).put("refreshExpiresAt", device.refreshExpiresAt);
    }

    /**
     * The device whose access token the request carries; an expired one is still named for a nonce and when refreshing,
     * so a session idle past its access token can refresh (the refresh itself checks the proof and the refresh token).
     */
    private Device bearer(HttpExchange exchange, boolean refreshing) throws Refusal {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
        for (Device device : devices.values()) {
            if (token.equals(device.accessToken)) {
                if (!refreshing && device.accessExpiresAt <= System.currentTimeMillis()) throw new Refusal(401, "TOKEN_EXPIRED");
                return device;
            }
        }
        throw new Refusal(401, "SESSION_REVOKED");
    }

    private JSONObject nonce(Device device) throws Exception {
        String nonceId = id("rpn_");
        String nonce = hex(32);
        long expiresAt = System.currentTimeMillis() + 60_000L;
        nonces.put(nonceId, new String[]{device.id, nonce, String.valueOf(expiresAt)});
        return new JSONObject().put("nonceId", nonceId).put("nonce", nonce).put("expiresAt", expiresAt).put("expiresInSeconds", 60);
    }

    private static String lengthPrefixed(String value) {
        return value.length() + ":" + value;
    }

    /** Spends the request's nonce and checks its proof against the key the device registered. */
    private void checkProof(HttpExchange exchange, Device device, String method, String path, String body) throws Exception {
        String nonceId = exchange.getRequestHeaders().getFirst("X-Nonce-Id");
        String[] nonce = nonceId == null ? null : nonces.remove(nonceId);
        if (nonce == null || !nonce[0].equals(device.id) || Long.parseLong(nonce[2]) < System.currentTimeMillis()
                || !nonce[1].equals(exchange.getRequestHeaders().getFirst("X-Nonce"))) {
            throw new Refusal(401, "NONCE_REJECTED");
        }
        String issuedAt = String.valueOf(exchange.getRequestHeaders().getFirst("X-Proof-Issued-At"));
        String proofId = String.valueOf(exchange.getRequestHeaders().getFirst("X-Proof-Id"));
        String bodyHash = toHex(MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8)));
        String subject = lengthPrefixed(method) + lengthPrefixed(path) + lengthPrefixed(device.id) + lengthPrefixed(issuedAt)
                + lengthPrefixed(proofId) + lengthPrefixed(bodyHash);
        byte[] message = ("gg-device-auth-v2\n" + subject + "\n" + nonce[1] + "\n2000025").getBytes(StandardCharsets.UTF_8);
        byte[] raw = Base64.getDecoder().decode(String.valueOf(exchange.getRequestHeaders().getFirst("X-Proof-Signature")));
        // r and s arrive as two 32-byte big-endian halves.
        if (raw.length == 64) {
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(device.key);
            verifier.update(message);
            if (verifier.verify(der(java.util.Arrays.copyOfRange(raw, 0, 32), java.util.Arrays.copyOfRange(raw, 32, 64)))) return;
        }
        throw new Refusal(401, "PROOF_REJECTED");
    }

    private static byte[] der(byte[] r, byte[] s) {
        byte[] ri = new BigInteger(1, r).toByteArray();
        byte[] si = new BigInteger(1, s).toByteArray();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(0x30);
        out.write(4 + ri.length + si.length);
        out.write(2);
        out.write(ri.length);
        out.write(ri, 0, ri.length);
        out.write(2);
        out.write(si.length);
        out.write(si, 0, si.length);
        return out.toByteArray();
    }

    private JSONObject member(Device device) throws Exception {
        String phone = device.phones.get(0);
        String masked = phone.length() >= 4 ? phone.substring(0, 3) + "-****-" + phone.substring(phone.length() - 4) : null;
        return new JSONObject().put("name", members.get(phone)).put("phoneMasked", masked == null ? JSONObject.NULL : masked)
                .put("memberStatus", "ACTIVE").put("deviceStatus", "ACTIVE");
    }

    /** The signed entitlement: an unpaid device's names no provider and expires as it is issued. */
    private JSONObject entitlement(Device device) throws Exception {
        long now = System.currentTimeMillis();
        long expiresAt = now;
        JSONArray providers = new JSONArray();
        for (String phone : device.phones) {
            Grant grant = grants.get(phone);
            if (grant != null && grant.expiresAt > now) {
                providers.put(new JSONObject().put("providerId", grant.providerId).put("endpoint", grant.endpoint)
                        .put("capabilities", new JSONArray(grant.capabilities)));
                expiresAt = Math.max(expiresAt, grant.expiresAt);
            }
        }
        JSONObject entitlement = new JSONObject().put("version", 1).put("issuedAt", now).put("expiresAt", expiresAt)
                .put("providers", providers).put("killSwitch", new JSONObject().put("global", false).put("capabilities", new JSONArray()))
                .put("alg", "ECDSA_P256_SHA256").put("keyId", "backend-stand-in").put("capabilityGrantRef", id("cgr_"));
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(entitlementKey.getPrivate());
        signer.update(entitlement.toString().getBytes(StandardCharsets.UTF_8));
        return new JSONObject().put("entitlement", entitlement).put("signature", Base64.getEncoder().encodeToString(signer.sign()));
    }

    /** Stores each row once per (attemptRef, revision); a row sent again is a duplicate. */
    private JSONObject upload(Device device, JSONArray sent) throws Exception {
        JSONArray results = new JSONArray();
        for (int i = 0; i < sent.length(); i++) {
            JSONObject row = sent.getJSONObject(i);
            String attemptRef = row.getString("attemptRef");
            int revision = row.getInt("revision");
            JSONObject result = new JSONObject().put("attemptRef", attemptRef).put("revision", revision);
            if (!row.has("action") || !row.has("outcome") || !row.has("resolvedAtEpochMillis")) {
                results.put(result.put("status", "REJECTED").put("code", "ROW_INCOMPLETE"));
            } else if (rows.putIfAbsent(attemptRef + "#" + revision, new JSONObject(row.toString()).put("deviceId", device.id)) != null) {
                results.put(result.put("status", "DUPLICATE"));
            } else {
                results.put(result.put("status", "ACCEPTED"));
            }
        }
        return new JSONObject().put("results", results);
    }

    /**
     * Sums the device's rows by Seoul day over the last rangeDays days: a confirmed COMPLETE counts as completed
     * (with its fare and distance), a confirmed CANCEL as canceled, an outcome REMOTE_UNKNOWN as unknown.
     */
    private JSONObject summary(Device device, int rangeDays) throws Exception {
        if (rangeDays < 1 || rangeDays > 62) throw new Refusal(400, "RANGE_INVALID");
        LocalDate today = LocalDate.now(SEOUL);
        TreeMap<LocalDate, long[]> days = new TreeMap<>();
        for (JSONObject row : rows.values()) {
            if (!device.id.equals(row.getString("deviceId"))) continue;
            LocalDate day = Instant.ofEpochMilli(row.getLong("resolvedAtEpochMillis")).atZone(SEOUL).toLocalDate();
            if (day.isAfter(today) || !day.isAfter(today.minusDays(rangeDays))) continue;
            long[] sums = days.computeIfAbsent(day, d -> new long[5]);
            String action = row.getString("action");
            String outcome = row.getString("outcome");
            if (outcome.equals("REMOTE_UNKNOWN")) {
                sums[4]++;
            } else if (outcome.equals("APP_CONFIRMED") && action.equals("COMPLETE")) {
                sums[0]++;
                sums[1] += row.optLong("fareKrw", 0L);
                sums[2] += row.optLong("distanceM", 0L);
            } else if (outcome.equals("APP_CONFIRMED") && action.equals("CANCEL")) {
                sums[3]++;
            }
        }
        JSONArray daysJson = new JSONArray();
        for (Map.Entry<LocalDate, long[]> entry : days.entrySet()) {
            long[] sums = entry.getValue();
            daysJson.put(new JSONObject().put("date", entry.getKey().toString()).put("completedCount", sums[0])
                    .put("fareKrwTotal", sums[1]).put("distanceMTotal", sums[2]).put("canceledCount", sums[3]).put("unknownCount", sums[4]));
        }
        return new JSONObject().put("schemaVersion", 1).put("source", "APP_SELF_REPORTED").put("timezone", "Asia/Seoul")
                .put("rangeDays", rangeDays).put("days", daysJson);
    }
}
