/*
 * Persists two encrypted blobs in one SharedPreferences file: an authenticated server session and
 * a list of at most five driver accounts. Each blob is AES-GCM ciphertext under its own Android
 * Keystore key, stored as a three-part string of a fixed header, the Base64 IV and the Base64
 * ciphertext. The session path is bindSession → serializeSession → encrypt on write, and load →
 * decrypt → parseSession on read. The session key is created only by encrypt, so load returns null
 * until a session has been bound. Account edits (addAccount, setAccountEnabled) always call
 * loadAccounts, build a new list and hand it to saveAccounts. saveAccounts creates the account key
 * on first use, and loadAccounts treats a missing key or any malformed content as
 * AccountStateException.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.DeviceAuthRepository;
import app.network.DeviceKeyMaterial;
import app.network.Enrollment;
import app.network.Entitlement;
import app.network.EntitlementKillSwitch;
import app.network.EntitlementProvider;
import app.network.RawEntitlement;
import app.network.ServerMember;
import app.network.ServerTokens;
import app.network.StoredAuthSession;

public final class SessionStore {

    /**
     * The one preferences file picked by the constructor; every read and write in this class goes
     * through it, and it is public, so other code can also edit it directly.
     */
    public final SharedPreferences prefs;

    /**
     * @param type 1이면 사용자 데이터 삭제용, 2이면 서버 인증용, 그 밖에는 계정용 저장소를 연다
     */
    public SessionStore(Context context, int type) {
        switch (type) {
            case 1: {
                // The application context is used when it exists, and the passed context only when
                // getApplicationContext returns null. MODE_PRIVATE keeps the file readable by this
                // app alone.
                Context appContext = context.getApplicationContext();
                prefs = (appContext != null ? appContext : context).
                        getSharedPreferences("good_good_v2_user_data_deletion", Context.MODE_PRIVATE);
                return;
            }
            case 2: {
                Context appContext = context.getApplicationContext();
                prefs = (appContext != null ? appContext : context).
                        getSharedPreferences("good_good_v2_server_auth", Context.MODE_PRIVATE);
                return;
            }
            default: {
                Context appContext = context.getApplicationContext();
                prefs = (appContext != null ? appContext : context).
                        getSharedPreferences("good_good_v2_accounts", Context.MODE_PRIVATE);
                return;
            }
        }
    }

    /**
     * 보관된 세션을 읽는다. 복호화나 파싱에 실패하면 null을 돌려준다.
     */
    public StoredAuthSession load() {
        // With no stored blob the method returns null at once, without touching the keystore.
        String blob = prefs.getString("encrypted_session", null);
        if (blob == null) {
            return null;
        }
        Object r;
        try {
            // decrypt asks for the key without creating it, so a blob whose key is gone throws
            // IllegalStateException here; that, a bad tag and a JSON error are all caught alike.
            r = parseSession(decrypt(blob));
        } catch (Throwable exception) {
            r = ResultKt.createFailure(exception);
        }
        // A caught failure becomes null, so callers see the same result for "never saved" and
        // "unreadable".
        return (StoredAuthSession) (!(r instanceof Result.Failure) ? r : null);
    }

    public boolean isPending() {
        return prefs.getBoolean("pending", false);
    }

    /**
     * Builds the session from the enrollment's device id and tokens, the member's name and masked
     * phone, and the time DeviceAuthRepository.savedAt derives from the member; returns whether
     * the write committed.
     */
    public boolean bindSession(
            String fingerprint, Enrollment enrollment, ServerMember member, RawEntitlement rawEntitlement) {
        StoredAuthSession session = new StoredAuthSession(
                enrollment.deviceId,
                enrollment.tokens,
                member.name,
                member.phoneMasked,
                rawEntitlement,
                DeviceAuthRepository.savedAt(member));
        // A single editor replaces the pending fingerprint with the bound one and stores the
        // session together. encrypt runs before commit, so if it throws, nothing is written;
        // commit is synchronous and returns false on a failed write.
        return prefs.edit().
                putString("bound_fingerprint", fingerprint).
                remove("pending_fingerprint").
                putString("encrypted_session", encrypt(serializeSession(session))).
                commit();
    }

    /**
     * 암호화된 계정 목록을 복호화하고 검증해 돌려준다. 저장값이 손상됐으면 AccountStateException을 던진다.
     */
    public List<StoredDriverAccount> loadAccounts() {
        // The outer catch rethrows any Throwable unchanged through sneakyThrow, so checked
        // keystore and cipher exceptions escape although this method declares none.
        try {
            String stored = prefs.getString("encrypted_accounts", null);
            if (stored == null) {
                // An absent value is a valid empty list and needs no key, so a fresh install reads
                // as zero accounts.
                return CollectionsKt.emptyList();
            }

            List<String> parts = StringsKt.split(stored, new char[]{}, false, 0);
            // Stored text must split into exactly three parts with the fixed header first; any
            // other shape counts as corrupt storage.
            if (parts.size() != 3 || !Intrinsics.areEqual(parts.get(0), "")) {
                throw new AccountStateException();
            }

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // The key is only looked up here, never generated. Stored accounts whose key has been
            // removed from the keystore therefore fail with AccountStateException instead of being
            // reset.
            Key keyEntry = keyStore.getKey("good_good_v2_account_aes_v1", null);
            SecretKey key = keyEntry instanceof SecretKey ? (SecretKey) keyEntry : null;
            if (key == null) {
                throw new AccountStateException();
            }

            Object decodedJson;
            try {
                byte[] iv = Base64.decode(parts.get(1), Base64.NO_WRAP);
                byte[] ciphertext = Base64.decode(parts.get(2), Base64.NO_WRAP);
                // A 12-byte IV and a non-empty ciphertext are required; saveAccounts writes the IV
                // the keystore produced for GCM.
                if (iv.length != 12 || ciphertext.length == 0) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // A 128-bit tag length; doFinal checks the tag, so any edited byte in IV or
                // ciphertext makes it throw, and that failure is caught below.
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));

                byte[] plainText = cipher.doFinal(ciphertext);
                decodedJson = new String(plainText, Charsets.UTF_8);
            } catch (Throwable e) {
                decodedJson = ResultKt.createFailure(e);
            }

            // Every decode or decrypt failure is turned into AccountStateException, and the
            // original cause is dropped.
            if (decodedJson instanceof Result.Failure) {
                throw new AccountStateException();
            }
            String decryptedJson = (String) decodedJson;

            Object parsed;
            try {
                JSONObject envelope = new JSONObject(decryptedJson);
                int consentVersion = envelope.getInt("consentVersion");
                // Only consentVersion 1 or 2 is accepted; saveAccounts always writes 2, and a
                // value of 0 or 3 rejects the whole list.
                if (consentVersion < 1 || consentVersion >= 3) {
                    throw new AccountStateException();
                }
                JSONArray array = envelope.getJSONArray("accounts");

                List<StoredDriverAccount> builder = CollectionsKt.createListBuilder();
                int length = array.length();
                int index = 0;
                while (index < length) {
                    JSONObject obj = array.getJSONObject(index);
                    String id = obj.getString("");
                    String phoneRaw = obj.getString("phoneNumber");

                    StringBuilder digitsBuilder = new StringBuilder();
                    // Non-digits are stripped before the pattern check, e.g. "010-1234-5678"
                    // becomes "01012345678"; Character.isDigit also keeps non-ASCII digits.
                    for (int i = 0; i < phoneRaw.length(); i++) {
                        char c = phoneRaw.charAt(i);
                        if (Character.isDigit(c)) {
                            digitsBuilder.append(c);
                        }
                    }
                    String digits = digitsBuilder.toString();

                    // The cleaned digits must match the phone pattern completely; otherwise the
                    // stored list is treated as corrupt, not repaired.
                    String phone = Pattern.compile("").matcher(digits).matches() ? digits : null;
                    if (phone == null) {
                        throw new AccountStateException();
                    }

                    String label = obj.getString("label");
                    // The label length must be 1 to 12 characters: "1" passes, while an empty
                    // label or a 13-character one rejects the list.
                    String safeLabel = (label.length() < 1 || label.length() >= 13) ? null : label;
                    if (safeLabel == null) {
                        throw new AccountStateException();
                    }

                    boolean enabled;
                    // A missing "enabled" defaults to true. A present value that is not a JSON
                    // boolean (a string "true", or JSON null) rejects the list.
                    if (!obj.has("enabled")) {
                        enabled = true;
                    } else {
                        Object val = obj.opt("enabled");
                        Boolean flag = (val instanceof Boolean) ? (Boolean) val : null;

                        if (flag == null) {
                            throw new AccountStateException();
                        }
                        enabled = flag;
                    }
                    // optString yields "" when the key is missing, so any value other than the
                    // exact current version, including none, becomes null instead of an error.
                    String orderReadConsentVersion = obj.optString("orderReadConsentVersion");
                    String safeOrderReadConsentVersion = Intrinsics.areEqual(orderReadConsentVersion, "order-read-v1") ? orderReadConsentVersion : null;

                    String orderActionConsentVersion = obj.optString("orderActionConsentVersion");
                    String safeOrderActionConsentVersion = Intrinsics.areEqual(orderActionConsentVersion, "order-action-v1") ? orderActionConsentVersion : null;

                    // The blank-id check comes after all other fields are read, so a malformed
                    // field earlier in the object reports first; both end as
                    // AccountStateException.
                    if (StringsKt.isBlank(id)) {
                        throw new AccountStateException();
                    }

                    // id나 전화번호가 이미 읽은 계정과 겹치면 손상된 저장값으로 본다
                    if (!builder.isEmpty()) {
                        ListIterator<StoredDriverAccount> iterator = builder.listIterator(0);
                        while (iterator.hasNext()) {
                            StoredDriverAccount it = iterator.next();
                            // The comparison uses normalized digits, so "010-1234-5678" and
                            // "01012345678" stored on two entries collide.
                            if (it.id.equals(id) || it.phoneNumber.equals(phone)) {
                                throw new AccountStateException();
                            }
                        }
                    }

                    builder.add(new StoredDriverAccount(id, phone, safeLabel, enabled, safeOrderReadConsentVersion, safeOrderActionConsentVersion));
                    index++;
                }
                List<StoredDriverAccount> accounts = CollectionsKt.build(builder);
                parsed = accounts;

                // The cap of five is checked only after the whole array has parsed; six valid
                // entries still reject the list, matching the limit addAccount enforces.
                if (accounts.size() > 5) {
                    throw new AccountStateException();
                }
            } catch (Throwable e) {
                // Both JSONException and the AccountStateException thrown above land here and are
                // replaced by a new AccountStateException below.
                parsed = ResultKt.createFailure(e);
            }

            if (parsed instanceof Result.Failure) {
                throw new AccountStateException();
            }
            return (List) parsed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the list as given, without the checks loadAccounts applies; the callers here pass
     * lists built from a loaded list.
     */
    public void saveAccounts(List accounts) {
        try {
            JSONArray array = new JSONArray();

            for (Object element : accounts) {
                StoredDriverAccount it = (StoredDriverAccount) element;
                // org.json's put with a null value removes the key, so null consent versions are
                // simply absent. On reload, optString turns them into "", and then into null
                // again.
                JSONObject obj = new JSONObject().put("", it.id).put("phoneNumber", it.phoneNumber).put("label", it.label).put("enabled", it.enabled).put("orderReadConsentVersion", it.orderReadConsentVersion).put("orderActionConsentVersion", it.orderActionConsentVersion);
                array.put(obj);
            }
            // Version 2 lies in the range loadAccounts accepts, so every list written here passes
            // that check.
            JSONObject envelope = new JSONObject().put("consentVersion", 2).put("accounts", array);
            String json = envelope.toString();

            SharedPreferences.Editor editor = prefs.edit();

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            SecretKey key;

            // The account key is created lazily on the first save. Randomized encryption is
            // required, so the keystore chooses the IV, and the cipher below is initialized
            // without one.
            Key existingKey = keyStore.getKey("good_good_v2_account_aes_v1", null);
            key = (existingKey instanceof SecretKey) ? (SecretKey) existingKey : null;
            if (key == null) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("good_good_v2_account_aes_v1", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setKeySize(256)
                        .setRandomizedEncryptionRequired(true)
                        .build();
                keyGenerator.init(spec);

                key = keyGenerator.generateKey();
            }

            cipher.init(Cipher.ENCRYPT_MODE, key);
            String[] parts = new String[3];
            parts[0] = "";
            byte[] cipherText = cipher.doFinal(json.getBytes(Charsets.UTF_8));

            // The IV is read after doFinal from the same cipher; loadAccounts requires it to be 12
            // bytes.
            byte[] iv = cipher.getIV();
            parts[1] = Base64.encodeToString(iv, Base64.NO_WRAP);
            parts[2] = Base64.encodeToString(cipherText, Base64.NO_WRAP);
            // A failed commit throws, so addAccount and setAccountEnabled never return a list that
            // was not stored.
            if (!editor.putString("encrypted_accounts", CollectionsKt.joinToString(ArraysKt.asList(parts), ":", "", "", -1, "...", null)).commit()) {
                throw new AccountStateException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Normalizes the number to digits, requires both consents, then adds a new account or
     * refreshes consent on an existing one with the same number. Returns the resulting list,
     * written only if it changed.
     */
    public List addAccount(String phoneNumber, boolean orderReadConsent, boolean orderActionConsent) {
        StringBuilder digitsBuilder = new StringBuilder();
        for (int i = 0; i < phoneNumber.length(); i++) {
            char c = phoneNumber.charAt(i);
            if (Character.isDigit(c)) {
                digitsBuilder.append(c);
            }
        }
        String digits = digitsBuilder.toString();

        if (!Pattern.compile("").matcher(digits).matches()) {
            digits = null;
        }

        String phoneDigits = digits;

        if (phoneDigits == null) {
            // A number whose digits fail the pattern is reported as INVALID_PHONE_NUMBER before
            // consent is looked at.
            throw new InvalidAccountException(AccountErrorCode.INVALID_PHONE_NUMBER);
        }

        // Either consent flag being false gives CONSENT_REQUIRED; no account is created or updated
        // without both.
        if (!Pattern.compile("").matcher(phoneDigits).matches() || !orderReadConsent || !orderActionConsent) {
            throw new InvalidAccountException(AccountErrorCode.CONSENT_REQUIRED);
        }
        // Corrupt storage throws here, so an add never overwrites a list it could not read.
        List accounts = loadAccounts();

        String uuid = UUID.randomUUID().toString();

        StoredDriverAccount duplicateAccount = null;
        // Finds the first stored account with the same normalized digits; loadAccounts guarantees
        // at most one.
        Iterator iterator = accounts.iterator();
        while (iterator.hasNext()) {
            StoredDriverAccount it = (StoredDriverAccount) iterator.next();
            if (it.phoneNumber.equals(phoneDigits)) {
                duplicateAccount = it;
                break;
            }
        }

        List accountsToSave;
        if (duplicateAccount != null) {
            // If the existing account already passes hasOrderReadConsent and holds the current
            // action version, the list is kept as the same instance, so the identity check below
            // skips the write.
            if (duplicateAccount.hasOrderReadConsent() && Intrinsics.areEqual(duplicateAccount.orderActionConsentVersion, "order-action-v1")) {
                accountsToSave = accounts;
            } else {
                ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(accounts, 10));
                accountsToSave = updated;
                for (StoredDriverAccount account : (List<StoredDriverAccount>) accounts) {
                    // Only the account with the matching id is replaced, through
                    // StoredDriverAccount.copy; every other entry is carried over as the same
                    // object.
                    StoredDriverAccount updatedAccount = account.id.equals(duplicateAccount.id) ? StoredDriverAccount.copy(account, false, 15) : account;
                    updated.add(updatedAccount);
                }
            }
        } else {
            // The cap applies only to new numbers: with five accounts stored, a sixth number is
            // refused, while refreshing an existing number still works.
            if (accounts.size() >= 5) {
                throw new InvalidAccountException(AccountErrorCode.MAX_ACCOUNTS_REACHED);
            }
            if (StringsKt.isBlank(uuid)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The label is the new position: with two accounts stored, the new label is "3". The
            // most it reaches is "5", inside the 1 to 12 length rule.
            String newLabel = String.valueOf(accounts.size() + 1);

            StoredDriverAccount newAccount = new StoredDriverAccount(uuid, phoneDigits, newLabel, true, "order-read-v1", "order-action-v1");

            // plus returns a new list, leaving the loaded list untouched, so the identity check
            // below sees a change.
            accountsToSave = CollectionsKt.plus(accounts, newAccount);
        }

        // Reference comparison; only the unchanged-duplicate branch returns the loaded list
        // itself, so only that branch skips saveAccounts.
        if (accountsToSave == accounts) {
            return accounts;
        }

        saveAccounts(accountsToSave);

        return accountsToSave;
    }

    /**
     * Loads the list, replaces the account with the given id by a copy built from the new flag,
     * and saves only when something changed.
     */
    public List setAccountEnabled(String accountId, boolean enabled) {
        List existingList = loadAccounts();

        Object found = null;
        Iterator iterator = existingList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            StoredDriverAccount it = (StoredDriverAccount) next;
            if (it.id.equals(accountId)) {
                found = next;
                break;
            }
        }
        if (found == null) {
            // An unknown id fails before any list is built or written.
            throw new InvalidAccountException(AccountErrorCode.ACCOUNT_NOT_FOUND);
        }

        ArrayList updatedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(existingList, 10));
        for (StoredDriverAccount existing : (List<StoredDriverAccount>) existingList) {
            StoredDriverAccount updatedItem = existing.id.equals(accountId) ? StoredDriverAccount.copy(existing, enabled, 55) : existing;
            updatedList.add(updatedItem);
        }

        // When the rebuilt list equals the loaded one element by element, the write is skipped and
        // the loaded list is returned.
        if (updatedList.equals(existingList)) {
            return existingList;
        }

        saveAccounts(updatedList);

        return updatedList;
    }

    /**
     * Returns the stored session key. With create false, a missing key throws
     * IllegalStateException; with create true, a 256-bit AES key for GCM without padding is
     * generated under the same alias.
     */
    public static SecretKey getSessionKey(boolean create) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key keyEntry = keyStore.getKey("good_good_v2_server_session_aes_v1", null);
        SecretKey secretKey = keyEntry instanceof SecretKey ? (SecretKey) keyEntry : null;
        if (secretKey != null) {
            return secretKey;
        }

        if (!create) {
            throw new IllegalStateException("암호화 키가 없습니다.");
        }

        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("good_good_v2_server_session_aes_v1", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build();
        keyGenerator.init(spec);

        return keyGenerator.generateKey();
    }

    /** 세션 JSON을 AES-GCM으로 암호화해 "버전:IV:암호문" 형식의 문자열로 만든다. */
    public static String encrypt(String plain) {
        try {
            String[] parts = new String[3];
            parts[0] = "";

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // encrypt passes true, so the first session write creates the key. The keystore
            // chooses the IV at init, which is why getIV can be read before doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, getSessionKey(true));
            parts[1] = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);

            byte[] bytes = plain.getBytes(Charsets.UTF_8);
            parts[2] = Base64.encodeToString(cipher.doFinal(bytes), Base64.NO_WRAP);

            // Joins header, IV and ciphertext with ":" into the form decrypt and load expect.
            return CollectionsKt.joinToString(ArraysKt.asList(parts), ":", "", "", -1, "...", null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String decrypt(String envelope) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The envelope must have exactly three parts with the fixed header first, or
        // IllegalArgumentException is thrown.
        List<String> parts = StringsKt.split(envelope, new char[]{}, false, 0);
        if (parts.size() != 3 || !Intrinsics.areEqual(parts.get(0), "")) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key is never created on the read path, so decrypting before any encrypt throws
        // IllegalStateException; load turns that into null.
        Key key = getSessionKey(false);
        byte[] iv = Base64.decode(parts.get(1), Base64.NO_WRAP);
        GCMParameterSpec params = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.DECRYPT_MODE, key, params);

        // doFinal checks the 128-bit tag and throws on any tampering or a wrong key; the plaintext
        // is decoded as UTF-8, the same way encrypt encoded it.
        byte[] bytes = cipher.doFinal(Base64.decode(parts.get(2), Base64.NO_WRAP));
        return new String(bytes, Charsets.UTF_8);
    }

    /**
     * 기기 공개키의 SHA-256 해시를 바이트마다 포맷해 이어 붙인 문자열을 만든다.
     */
    public static String fingerprint(DeviceKeyMaterial material) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Flag 0 is Base64.DEFAULT. A malformed key string throws IllegalArgumentException
            // here, and it is rethrown unchanged below.
            byte[] decodedKey = Base64.decode(material.publicKey, 0);
            byte[] bytes = digest.digest(decodedKey);

            StringBuilder sb = new StringBuilder();
            sb.append((CharSequence) "");

            int count = 0;
            for (byte element : bytes) {
                // The counter is increased before the comparison, so the separator goes between
                // bytes and never before the first: a 32-byte SHA-256 digest gets 31 separators.
                if (++count > 1) {
                    sb.append((CharSequence) "");
                }
                sb.append((CharSequence) String.format("", Arrays.copyOf(new Object[]{element}, 1)));
            }

            sb.append((CharSequence) "");
            return sb.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Flattens the session into one JSON object: device id, tokens, member fields, saved time and
     * signature at the top level, with the entitlement nested under "entitlement". parseSession
     * reads back the same keys.
     */
    public static String serializeSession(StoredAuthSession storedAuthSession) {
        try {
            RawEntitlement rawEntitlement = storedAuthSession.rawEntitlement;
            ServerTokens tokens = storedAuthSession.tokens;
            Entitlement entitlement = rawEntitlement.entitlement;

            JSONArray providersJson = new JSONArray();
            EntitlementKillSwitch killSwitch = entitlement.killSwitch;
            for (Object item : entitlement.providers) {
                EntitlementProvider it = (EntitlementProvider) item;

                // Each provider becomes an object of id, endpoint and its capabilities list
                // wrapped as a JSONArray.
                providersJson.put(new JSONObject()
                        .put("providerId", it.providerId)
                        .put("endpoint", it.endpoint)
                        .put("capabilities", new JSONArray(it.capabilities)));
            }

            JSONObject put = new JSONObject()
                    .put("deviceId", storedAuthSession.deviceId)
                    .put("accessToken", tokens.accessToken)
                    .put("refreshToken", tokens.refreshToken)
                    .put("accessExpiresAt", tokens.accessExpiresAt)
                    .put("refreshExpiresAt", tokens.refreshExpiresAt)
                    .put("memberName", storedAuthSession.memberName)
                    .put("memberPhoneMasked", storedAuthSession.memberPhoneMasked)
                    .put("savedElapsedRealtime", storedAuthSession.savedElapsedRealtime)
                    .put("signature", rawEntitlement.signature);

            JSONObject json = new JSONObject()
                    .put("global", killSwitch.global)
                    .put("capabilities", new JSONArray(killSwitch.capabilities));

            JSONObject entitlementJson = new JSONObject()
                    .put("version", entitlement.version)
                    .put("issuedAt", entitlement.issuedAt)
                    .put("expiresAt", entitlement.expiresAt)
                    .put("providers", providersJson)
                    .put("killSwitch", json)
                    .put("", entitlement.alg)
                    .put("keyId", entitlement.keyId);

            // put returns the same object, so the root built above gains the entitlement and is
            // serialized once.
            JSONObject put2 = put.put("entitlement", entitlementJson);
            return put2.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds a session from serializeSession's JSON. Every required key is read with a getter
     * that throws JSONException when it is missing or mistyped, and load turns that into null.
     */
    public static StoredAuthSession parseSession(String raw) throws JSONException {
        JSONObject root = new JSONObject(raw);
        JSONObject entitlementJson = root.getJSONObject("entitlement");
        JSONArray providersJson = entitlementJson.getJSONArray("providers");
        // Providers are read by index over 0 until length, so an empty array gives an empty
        // provider list.
        IntRange range = RangesKt.until(0, providersJson.length());
        ArrayList providerList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator indexIterator = range.iterator();
        while (indexIterator.hasNext()) {
            JSONObject providerJson = providersJson.getJSONObject(indexIterator.nextInt());
            String providerId = providerJson.getString("providerId");
            String endpoint = providerJson.getString("endpoint");
            JSONArray capabilitiesJson = providerJson.getJSONArray("capabilities");
            providerList.add(new EntitlementProvider(providerId, endpoint, toStringList(capabilitiesJson)));
        }
        JSONObject json = entitlementJson.getJSONObject("killSwitch");

        String deviceId = root.getString("deviceId");
        String accessToken = root.getString("accessToken");
        String refreshToken = root.getString("refreshToken");

        long accessExpiresAt = root.getLong("accessExpiresAt");
        long refreshExpiresAt = root.getLong("refreshExpiresAt");
        ServerTokens serverTokens = new ServerTokens(accessToken, refreshToken, accessExpiresAt, refreshExpiresAt);
        String memberName = root.getString("memberName");
        // The masked phone is optional: a missing key reads as "", and any value that does not
        // match the pattern is stored as null instead of failing the parse.
        String rawPhoneMasked = root.optString("memberPhoneMasked");

        String memberPhoneMasked;
        if (Pattern.compile("").matcher(rawPhoneMasked).matches()) {
            memberPhoneMasked = rawPhoneMasked;
        } else {
            memberPhoneMasked = null;
        }

        int version = entitlementJson.getInt("version");
        long issuedAt = entitlementJson.getLong("issuedAt");
        long expiresAt = entitlementJson.getLong("expiresAt");
        boolean global = json.getBoolean("global");
        JSONArray killSwitchCapabilities = json.getJSONArray("capabilities");
        // EntitlementKillSwitch takes the capabilities list before the global flag, the reverse of
        // their order in the JSON.
        EntitlementKillSwitch entitlementKillSwitch = new EntitlementKillSwitch(toStringList(killSwitchCapabilities), global);
        String alg = entitlementJson.getString("");
        String keyId = entitlementJson.getString("keyId");
        Entitlement entitlement = new Entitlement(version, issuedAt, expiresAt, providerList, entitlementKillSwitch, alg, keyId);
        String signature = root.getString("signature");
        RawEntitlement rawEntitlement = new RawEntitlement(entitlement, signature);
        // savedElapsedRealtime is read last with getLong; if it is missing, the whole parse still
        // fails.
        return new StoredAuthSession(deviceId, serverTokens, memberName, memberPhoneMasked, rawEntitlement, root.getLong("savedElapsedRealtime"));
    }

    /**
     * Copies every element of the array by index into a new list of strings, keeping their order.
     */
    public static ArrayList toStringList(JSONArray array) throws JSONException {
        IntRange range = RangesKt.until(0, array.length());
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator indexIterator = range.iterator();
        while (indexIterator.hasNext()) {
            list.add(array.getString(indexIterator.nextInt()));
        }
        return list;
    }

    /** 선언되지 않은 검사 예외를 감싸지 않고 그대로 다시 던진다. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at run time, so the original Throwable is
        // thrown unchanged. Callers write "throw sneakyThrow(...)" so the compiler sees no normal
        // return.
        throw (T) thrown;
    }

}
