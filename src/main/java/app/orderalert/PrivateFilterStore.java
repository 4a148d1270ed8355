/*
 * Keeps a user's place filters in SharedPreferences as one AES-GCM encrypted JSON entry, sealed
 * with a key held in the Android keystore. read decrypts and parses that entry, migrates plaintext
 * keys from older versions when no entry exists, and turns malformed or undecryptable data into a
 * call to reset. reset wipes the entry, the legacy keys and the key, and sets a pending notice
 * flag. save clips each field, serializes and encrypts it, and removes the legacy keys in the same
 * commit. update runs read, a caller's transform and save under one shared lock.
 */
package app.orderalert;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import app.text.a_2;

import e2.x_2;

import H2.b_2;
import T2.c_2;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrivateFilterStore {
  /**
   * Static, so every instance shares one lock. Only update takes it, which makes its
   * load-modify-save sequence atomic across instances.
   */
  public static final Object LOCK = new Object();
  /**
   * Bound into every GCM tag as associated data, so decrypt rejects any ciphertext sealed with
   * other bytes; changing these makes every stored entry fail and reset.
   */
  public static final byte[] ASSOCIATED_DATA =
      "good-good-v2/private-filters/v1".getBytes(a_2.a);
  /**
   * The file name matches the one SettingsStore opens, so both stores share one preferences file;
   * mode 0 keeps it private to the app.
   */
  public final SharedPreferences prefs;

  public PrivateFilterStore(Context context) {
    super();
    // The application context is preferred so the store does not keep a shorter-lived context
    // alive; the given context is used only when there is none.
    Context applicationContext = context.getApplicationContext();
    this.prefs = (applicationContext != null ? applicationContext : context)
        .getSharedPreferences("good_good_v2_user_settings", 0);
  }

  /**
   * Applies value.h to the current settings and saves the result. Any throwable ends as false
   * instead of propagating, and a read inside here may itself reset undecryptable data.
   */
  public final boolean update(kotlin.jvm.functions.Function1<PrivateFilterSettings, PrivateFilterSettings> value) {
    boolean result;
    Object object = LOCK;
    synchronized (object) {
      Object outcome;
      try {
        // read also runs inside the lock, so a migration or reset it triggers cannot interleave
        // with another update; the transform receives whatever read returned, which may already be
        // reset settings.
        PrivateFilterSettings privateFilterSettings = value.invoke(read());
        outcome = save(privateFilterSettings);
      } catch (Throwable throwable) {
        outcome = x_2.r(throwable);
      }
      Boolean fallback = Boolean.FALSE;
      // A Result.Failure outcome is reported as false; otherwise the outcome is save's commit result.
      if (outcome instanceof Result.Failure) {
        outcome = fallback;
      }
      result = (Boolean) outcome;
    }
    return result;
  }

  /**
   * Settings are resolved in three steps: the encrypted entry if present, else a migration of
   * legacy plaintext keys, else settings built only from the stored notice flag. On the first two
   * paths failures end in reset instead of an exception, except when reset's own commit fails.
   */
  public final PrivateFilterSettings read() {
    SharedPreferences sharedPreferences = this.prefs;
    Object stored = sharedPreferences.getAll().get("encrypted_private_filters");
    // A value under the entry key that is not a String cannot be decrypted, so everything is
    // wiped.
    if (stored != null && !(stored instanceof String)) {
      return reset();
    }
    String encrypted = stored instanceof String ? (String) stored : null;
    if (encrypted != null) {
      try {
        String decrypted = decrypt(encrypted);
        PrivateFilterSettings filters = PrivateFilterStore.parseFilters(decrypted);
        boolean resetNoticePending = sharedPreferences.getBoolean("private_filter_reset_notice_pending", false);
        // parseFilters never reads the notice flag from the JSON, so the copy takes it from its
        // own preference key.
        PrivateFilterSettings settingsCopy = PrivateFilterSettings.copy(
            filters, null, null, null, null, resetNoticePending, 15);
        b_2 legacyKeys = PrivateFilterStore.allKeys();
        // Scans for the first legacy key still present; if none is present, the parsed settings
        // are returned without touching preferences.
        if (legacyKeys == null || !legacyKeys.isEmpty()) {
          Iterator it = legacyKeys.iterator();
          do {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
              return settingsCopy;
            }
          } while (!sharedPreferences.contains((String) it.next()));
          // Plaintext keys from older versions are dropped once encrypted data exists.
          SharedPreferences.Editor editor = sharedPreferences.edit();
          Intrinsics.checkNotNull(editor);
          Iterator it2 = legacyKeys.iterator();
          while (it2.hasNext()) {
            String str = (String) it2.next();
            editor.remove(str);
          }
          // This throw is caught below, so a failed cleanup commit also ends in reset, and the
          // encrypted filters are discarded with it.
          if (!editor.commit()) {
            throw new IllegalStateException(
                "\ub808\uac70\uc2dc \uc9c0\uc5ed \ud544\ud130\ub97c \uc81c\uac70\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
          }
        }
        return settingsCopy;
      } catch (Exception e) {
        return reset();
      }
    }
    // No encrypted entry exists; a migration runs only if at least one legacy key is present.
    b_2 legacyKeys2 = PrivateFilterStore.allKeys();
    if (legacyKeys2 == null || !legacyKeys2.isEmpty()) {
      boolean containsLegacyKey = false;
      Iterator it3 = legacyKeys2.iterator();
      while (true) {
        boolean hasNext2 = it3.hasNext();
        if (!hasNext2) {
          break;
        }
        if (sharedPreferences.contains((String) it3.next())) {
          containsLegacyKey = true;
          break;
        }
      }
      // Migrates plaintext filters into the encrypted entry.
      if (containsLegacyKey) {
        // readString gives an empty string for a missing or non-String key, and each field goes
        // through the same clipping that save applies.
        String excludedRaw = readString("list_excluded_places");
        String excludedPlaces = PlaceMatcher.clipPlaceName(excludedRaw);
        String originRaw = readString("list_origin_places");
        String originPlaces = PlaceMatcher.clipText(originRaw);
        String destinationRaw = readString("list_destination_places");
        String destinationPlaces = PlaceMatcher.clipInput(destinationRaw);
        // Always ten slots, one per saved_destination_i key, matching the exact count that save
        // requires.
        ArrayList savedDestinations = new ArrayList(10);
        for (int i = 0; i < 10; i++) {
          String savedRaw = readString("saved_destination_" + i);
          String savedPlace = PlaceMatcher.clipLabel(savedRaw);
          savedDestinations.add(savedPlace);
        }
        boolean pendingReset = sharedPreferences.getBoolean("private_filter_reset_notice_pending", false);
        PrivateFilterSettings migrated = new PrivateFilterSettings(
            excludedPlaces, originPlaces, destinationPlaces, savedDestinations, pendingReset);
        try {
          // save writes the encrypted entry and removes every legacy key in one commit; a false
          // commit or any exception from save leads to reset instead of returning the migrated
          // settings.
          if (!save(migrated)) {
            throw new IllegalStateException(
                "\uc9c0\uc5ed \ud544\ud130\ub97c \uc548\uc804\ud55c \uc800\uc7a5\uc18c\ub85c \uc62e\uae30\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
          }
          return migrated;
        } catch (Exception e2) {
          return reset();
        }
      }
    }
    // Neither encrypted nor legacy data exists, so nothing is written and only the stored notice
    // flag carries over.
    return new PrivateFilterSettings(null, null, null, null,
        sharedPreferences.getBoolean("private_filter_reset_notice_pending", false), 15);
  }

  /**
   * Clips every field, then writes the JSON encrypted under the keystore key and removes all
   * legacy keys in a single commit, whose result is returned. Crypto, keystore and JSON exceptions
   * propagate to the caller.
   */
  public final boolean save(PrivateFilterSettings filters) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
    String excludedPlaces = PlaceMatcher.clipPlaceName(filters.excludedPlaces);
    String originPlaces = PlaceMatcher.clipText(filters.originPlaces);
    String destinationPlaces = PlaceMatcher.clipInput(filters.destinationPlaces);
    Iterable iterable = filters.savedDestinationPlaces;
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      arrayList.add(PlaceMatcher.clipLabel((String) it.next()));
    }
    String excludedPlaces2 = excludedPlaces;
    Intrinsics.checkNotNullParameter(excludedPlaces2, "excludedPlaces");
    String originPlaces2 = originPlaces;
    Intrinsics.checkNotNullParameter(originPlaces2, "originPlaces");
    String destinationPlaces2 = destinationPlaces;
    Intrinsics.checkNotNullParameter(destinationPlaces2, "destinationPlaces");
    // Exactly ten saved destinations are required; a list of nine throws here, before the keystore
    // or preferences are touched.
    if (arrayList.size() != 10) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    SharedPreferences.Editor editor = this.prefs.edit();
    // schemaVersion 1 is the only version parseFilters accepts.
    String string = new JSONObject()
        .put("schemaVersion", 1)
        .put("excludedPlaces", excludedPlaces2)
        .put("originPlaces", originPlaces2)
        .put("destinationPlaces", destinationPlaces2)
        .put("savedDestinationPlaces", new JSONArray(arrayList))
        .toString();
    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);
    // The same alias is used by decrypt and reset; keystore entries are read with no password.
    Key storedKey = keyStore.getKey("good_good_v2_private_filters_aes_v1", null);
    SecretKey secretKey = storedKey instanceof SecretKey ? (SecretKey) storedKey : null;
    // No key exists on the first save or after reset deleted it, so one is generated here.
    if (secretKey == null) {
      KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
      // Purpose 3 allows both encryption and decryption; the key is 256-bit AES restricted to GCM
      // with no padding.
      keyGenerator.init(new KeyGenParameterSpec.Builder("good_good_v2_private_filters_aes_v1", 3)
          .setKeySize(256)
          .setBlockModes("GCM")
          .setEncryptionPaddings("NoPadding")
          .setRandomizedEncryptionRequired(true)
          .build());
      secretKey = keyGenerator.generateKey();
      Intrinsics.checkNotNullExpressionValue(secretKey, "run(...)");
    }
    SecretKey secretKey2 = secretKey;
    // Mode 1 is encrypt; no IV is passed, and because randomized encryption is required the
    // keystore cipher picks a fresh IV on each call, which getIV reads back below.
    cipher.init(1, secretKey2);
    cipher.updateAAD(ASSOCIATED_DATA);
    Charset charset = a_2.a;
    byte[] bytes = string.getBytes(charset);
    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
    byte[] ciphertext = cipher.doFinal(bytes);
    // Flag 2 is NO_WRAP, so neither part contains line breaks, and the Base64 alphabet has no
    // colon, which keeps decrypt's split into three parts unambiguous.
    String encodedIv = Base64.encodeToString(cipher.getIV(), 2);
    String encodedCiphertext = Base64.encodeToString(ciphertext, 2);
    // Stored as "v1:<iv>:<ciphertext>", both parts Base64.
    String str = "v1:" + encodedIv + ":" + encodedCiphertext;
    // Removing the legacy keys in this same editor makes the encrypted write and the cleanup land
    // in one commit.
    SharedPreferences.Editor encryptedEditor = editor.putString("encrypted_private_filters", str);
    b_2 legacyKeys = PrivateFilterStore.allKeys();
    Intrinsics.checkNotNull(encryptedEditor);
    Iterator it2 = legacyKeys.iterator();
    while (it2.hasNext()) {
      String legacyKey = (String) it2.next();
      encryptedEditor.remove(legacyKey);
    }
    // commit writes synchronously and reports whether it succeeded; update passes this on as its
    // own result.
    boolean committed = encryptedEditor.commit();
    return committed;
  }

  /**
   * Removes the encrypted entry and all legacy keys and sets the notice flag in one commit,
   * throwing if that commit fails. Only after it succeeds is the keystore key deleted, so the next
   * save generates a new one; errors from key deletion are swallowed.
   */
  public final PrivateFilterSettings reset() {
    SharedPreferences.Editor editor = this.prefs.edit();
    SharedPreferences.Editor resetEditor = editor.remove("encrypted_private_filters")
        .putBoolean("private_filter_reset_notice_pending", true);
    b_2 legacyKeys = PrivateFilterStore.allKeys();
    Intrinsics.checkNotNull(resetEditor);
    Iterator it = legacyKeys.iterator();
    while (it.hasNext()) {
      String legacyKey = (String) it.next();
      resetEditor.remove(legacyKey);
    }
    if (!resetEditor.commit()) {
      throw new IllegalStateException(
          "\ubcf4\ud638\ud560 \uc218 \uc5c6\ub294 \uc9c0\uc5ed \ud544\ud130\ub97c \ucd08\uae30\ud654\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
    }
    try {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      boolean containsAlias = keyStore.containsAlias("good_good_v2_private_filters_aes_v1");
      if (containsAlias) {
        keyStore.deleteEntry("good_good_v2_private_filters_aes_v1");
      }
    } catch (Throwable throwable) {
      x_2.r(throwable);
    }
    // The notice flag is true here, matching the value just committed.
    PrivateFilterSettings empty = new PrivateFilterSettings(null, null, null, null, true, 15);
    return empty;
  }

  /**
   * Reading through getAll avoids the ClassCastException that getString raises for a value of
   * another type; missing and non-String values both become an empty string.
   */
  public final String readString(String key) {
    Object value = this.prefs.getAll().get(key);
    String str = value instanceof String ? (String) value : null;
    return str == null ? "" : str;
  }

  /**
   * Accepts only v1:<iv>:<ciphertext> strings of 1 to 360000 characters, and throws on any
   * violation: a wrong shape, a missing key, an IV that is not 12 bytes, an empty ciphertext or a
   * failed GCM tag.
   */
  public static String decrypt(String encrypted) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    int length = encrypted.length();
    if (1 <= length && length < 360001) {
      // Limit 0 splits on every colon, so an extra colon gives more than three parts and is
      // rejected.
      List parts = StringsKt.split(encrypted, new String[]{":"}, false, 0);
      if (parts.size() != 3 || !Intrinsics.areEqual(parts.get(0), "v1")) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      Key storedKey = keyStore.getKey("good_good_v2_private_filters_aes_v1", null);
      SecretKey secretKey = storedKey instanceof SecretKey ? (SecretKey) storedKey : null;
      // Unlike save, decrypt never creates a key; a missing key makes the data unrecoverable, and
      // read then resets.
      if (secretKey == null) {
        throw new IllegalStateException(
            "\uc9c0\uc5ed \ud544\ud130 \uc554\ud638\ud654 \ud0a4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.");
      }
      byte[] iv = Base64.decode((String) parts.get(1), 2);
      byte[] ciphertext = Base64.decode((String) parts.get(2), 2);
      // Twelve bytes is the GCM IV size that save's keystore cipher produces.
      if (iv.length != 12) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      byte[] bytes = ciphertext;
      Intrinsics.checkNotNull(bytes);
      if (bytes.length == 0) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // A 128-bit tag: doFinal fails when the trailing 16 bytes of the ciphertext do not match the
      // tag computed over the data and the associated bytes.
      GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
      // Mode 2 is decrypt; the associated data must be fed in before doFinal, in the same way save
      // does.
      cipher.init(2, secretKey, gcmParameterSpec);
      cipher.updateAAD(ASSOCIATED_DATA);
      byte[] plaintext = cipher.doFinal(ciphertext);
      Intrinsics.checkNotNullExpressionValue(plaintext, "doFinal(...)");
      String str = new String(plaintext, a_2.a);
      return str;
    }
    // Reached for an empty string or one of 360001 characters or more.
    throw new IllegalArgumentException("Failed requirement.");
  }

  /**
   * Rejects JSON above 256000 bytes, any schemaVersion other than 1 and a savedDestinationPlaces
   * array whose length is not ten; each field is clipped again as it is read.
   */
  public static PrivateFilterSettings parseFilters(String json) throws JSONException {
    byte[] bytes = json.getBytes(a_2.a);
    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
    if (bytes.length <= 256000) {
      JSONObject object = new JSONObject(json);
      if (object.getInt("schemaVersion") != 1) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      JSONArray savedArray = object.getJSONArray("savedDestinationPlaces");
      if (savedArray.length() != 10) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      String string = object.getString("excludedPlaces");
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      String excludedPlaces = PlaceMatcher.clipPlaceName(string);
      // originPlaces alone is optional and defaults to an empty string; the other fields use
      // getString, which throws JSONException when a field is absent.
      String originRaw = object.optString("originPlaces", "");
      Intrinsics.checkNotNullExpressionValue(originRaw, "optString(...)");
      String originPlaces = PlaceMatcher.clipText(originRaw);
      String destinationRaw = object.getString("destinationPlaces");
      Intrinsics.checkNotNullExpressionValue(destinationRaw, "getString(...)");
      String destinationPlaces = PlaceMatcher.clipInput(destinationRaw);
      int length = savedArray.length();
      ArrayList arrayList = new ArrayList(length);
      for (int i = 0; i < length; i++) {
        String savedRaw = savedArray.getString(i);
        Intrinsics.checkNotNullExpressionValue(savedRaw, "getString(...)");
        String savedPlace = PlaceMatcher.clipLabel(savedRaw);
        arrayList.add(savedPlace);
      }
      return new PrivateFilterSettings(excludedPlaces, originPlaces, destinationPlaces, arrayList, false, 16);
    }
    throw new IllegalArgumentException("Failed requirement.");
  }

  // Plaintext keys used before the filters were encrypted.
  public static b_2 allKeys() {
    // Holds the three list keys plus saved_destination_0 through saved_destination_9.
    b_2 keys = x_2.s();
    keys.add("list_excluded_places");
    keys.add("list_origin_places");
    keys.add("list_destination_places");
    for (int i = 0; i < 10; i++) {
      keys.add("saved_destination_" + i);
    }
    return x_2.l(keys);
  }
}
