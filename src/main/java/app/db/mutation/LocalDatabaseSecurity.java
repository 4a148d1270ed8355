package app.db.mutation;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import e2.x_2;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class LocalDatabaseSecurity {
    public static final byte[] keyAad;
    public static volatile boolean nativeLoaded;
    public static final byte[] sqliteHeader;
    public static final Object LOCK = new Object();
    private static final String PREFERENCES_NAME = "good_good_v2_local_security";
    private static final String WRAPPED_KEY_PREFERENCE_NAME = "wrapped_database_key";
    private static final String PENDING_RESET_REASON_PREFERENCE_NAME = "pending_reset_reason";

    static {
        byte[] bytes = "good-good-v2/sqlcipher-key/v1".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        keyAad = bytes;
        byte[] bytes2 = "SQLite format 3\u0000".getBytes(Charsets.US_ASCII);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
        sqliteHeader = bytes2;
    }

    public static byte[] unwrapKey(SecretKey key, String wrappedKey) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Format: "v1:<base64 iv>:<base64 ciphertext>"
        List parts = StringsKt.split(wrappedKey, new String[]{":"}, false, 0);
        if (parts.size() != 3 || !Intrinsics.areEqual(parts.get(0), "v1")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        byte[] iv = Base64.decode((String) parts.get(1), Base64.NO_WRAP);
        byte[] ciphertext = Base64.decode((String) parts.get(2), Base64.NO_WRAP);
        if (iv.length != 12) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Intrinsics.checkNotNull(ciphertext);
        if (ciphertext.length == 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
        cipher.updateAAD(keyAad);
        byte[] decrypted = cipher.doFinal(ciphertext);
        Intrinsics.checkNotNullExpressionValue(decrypted, "doFinal(...)");
        return decrypted;
    }

    public static SecretKey getOrCreateMasterKey(KeyStore keyStore) throws InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException {
        SecretKey secretKey = null;
        Key key = keyStore.getKey("com.galletix.driver.local_data_master.v1", null);
        if (key instanceof SecretKey) {
            secretKey = (SecretKey) key;
        }
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder("com.galletix.driver.local_data_master.v1", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(true).build());
        SecretKey generatedKey = keyGenerator.generateKey();
        Intrinsics.checkNotNullExpressionValue(generatedKey, "run(...)");
        return generatedKey;
    }

    public static byte[] loadDatabaseKey(Context context, boolean allowRecovery) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String wrappedKey = sharedPreferences.getString(WRAPPED_KEY_PREFERENCE_NAME, null);
        boolean databaseExists = context.getDatabasePath("good-good-driver-v2.db").exists();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The keystore entry, the stored wrapped key and the database file must be consistent.
        if (!keyStore.containsAlias("com.galletix.driver.local_data_master.v1") && (wrappedKey != null || databaseExists)
                || wrappedKey == null && databaseExists) {
            if (!allowRecovery) {
                throw new g3.o_2("로컬 암호화 상태를 복구하지 못했습니다.", null);
            }
            resetLocalSecurity(context);
            return loadDatabaseKey(context, false);
        }
        SecretKey masterKey;
        try {
            masterKey = getOrCreateMasterKey(keyStore);
        } catch (GeneralSecurityException e) {
            if (!allowRecovery) {
                throw new g3.o_2("보안 키를 만들지 못했습니다.", e);
            }
            resetLocalSecurity(context);
            return loadDatabaseKey(context, false);
        }
        byte[] databaseKey;
        try {
            if (wrappedKey != null) {
                databaseKey = unwrapKey(masterKey, wrappedKey);
            } else {
                String[] parts = new String[3];
                parts[0] = "v1";
                databaseKey = new byte[32];
                new SecureRandom().nextBytes(databaseKey);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, masterKey);
                cipher.updateAAD(keyAad);
                byte[] encryptedKey = cipher.doFinal(databaseKey);
                parts[1] = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);
                parts[2] = Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
                if (!editor.putString(WRAPPED_KEY_PREFERENCE_NAME, CollectionsKt.joinToString(ArraysKt.asIterable(parts), ":", "", "", -1, "...", null)).commit()) {
                    throw new IllegalStateException("암호화된 로컬 DB 키를 저장하지 못했습니다.");
                }
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            if (!allowRecovery) {
                throw new g3.o_2("로컬 DB 키를 복구하지 못했습니다.", e);
            }
            resetLocalSecurity(context);
            return loadDatabaseKey(context, false);
        }
        if (databaseKey.length != 32) {
            Arrays.fill(databaseKey, 0, databaseKey.length, (byte) 0);
            if (!allowRecovery) {
                throw new g3.o_2("로컬 DB 키 길이가 올바르지 않습니다.", null);
            }
            resetLocalSecurity(context);
            return loadDatabaseKey(context, false);
        }
        return databaseKey;
    }

    public static ResetReason readPendingReset(Context context) {
        String storedReason = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(PENDING_RESET_REASON_PREFERENCE_NAME, null);
        if (storedReason == null) {
            return null;
        }
        Object result;
        try {
            result = ResetReason.valueOf(storedReason);
        } catch (Throwable th) {
            result = x_2.r(th);
        }
        // An unknown stored value is treated as a key recovery.
        return (ResetReason) (result instanceof Result.Failure ? ResetReason.ENCRYPTION_KEY_RECOVERY : result);
    }

    public static void recordPendingReset(Context context, ResetReason reason) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        ResetReason[] reasons = new ResetReason[2];
        ResetReason currentReason = reasons[0] = readPendingReset(context);
        reasons[1] = reason;
        // Keep the reason with the highest priority; a key recovery outranks a replaced plaintext database.
        Iterator iterator = ArraysKt.filterNotNull(reasons).iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Object bestReason = iterator.next();
        if (iterator.hasNext()) {
            int bestPriority;
            switch (((ResetReason) bestReason).ordinal()) {
                case 0:
                    bestPriority = 2;
                    break;
                case 1:
                    bestPriority = 1;
                    break;
                default:
                    throw new F2.d_2(0);
            }
            do {
                Object nextReason = iterator.next();
                int nextPriority;
                switch (((ResetReason) nextReason).ordinal()) {
                    case 0:
                        nextPriority = 2;
                        break;
                    case 1:
                        nextPriority = 1;
                        break;
                    default:
                        throw new F2.d_2(0);
                }
                if (bestPriority < nextPriority) {
                    bestReason = nextReason;
                    bestPriority = nextPriority;
                }
            } while (iterator.hasNext());
        }
        ResetReason chosenReason = (ResetReason) bestReason;
        if (chosenReason == currentReason) {
            return;
        }
        if (!sharedPreferences.edit().putString(PENDING_RESET_REASON_PREFERENCE_NAME, chosenReason.name()).commit()) {
            throw new IllegalStateException("로컬 기록 초기화 사유를 저장하지 못했습니다.");
        }
    }

    public static void resetLocalSecurity(Context context) throws IOException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException {
        if (!context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().commit()) {
            throw new IllegalStateException("로컬 암호화 설정을 초기화하지 못했습니다.");
        }
        File databasePath = context.getDatabasePath("good-good-driver-v2.db");
        if (databasePath.exists() && !context.deleteDatabase("good-good-driver-v2.db") && databasePath.exists()) {
            throw new IllegalStateException("보호할 수 없는 로컬 DB를 초기화하지 못했습니다.");
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias("com.galletix.driver.local_data_master.v1")) {
            keyStore.deleteEntry("com.galletix.driver.local_data_master.v1");
        }
        recordPendingReset(context, ResetReason.ENCRYPTION_KEY_RECOVERY);
    }

    public static Object runUnderFileLock(Context context, Function0 callback) throws IOException {
        FileChannel channel = new RandomAccessFile(new File(context.getNoBackupFilesDir(), "v2-local-data-security.lock"), "rw").getChannel();
        Object result;
        try {
            FileLock fileLock = channel.lock();
            try {
                result = callback.invoke();
            } catch (Throwable th) {
                W2.a_2.k(fileLock, th);
                throw th;
            }
            W2.a_2.k(fileLock, null);
        } catch (Throwable th) {
            x_2.m(channel, th);
            throw th;
        }
        channel.close();
        return result;
    }
}
