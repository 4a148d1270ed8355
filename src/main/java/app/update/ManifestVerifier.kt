/*
 * Fetches a signed update envelope over HTTPS and checks its exact field set, version, algorithm
 * and key id. It then verifies an ECDSA P-256 signature over the Base64-decoded payload, using a
 * public key built from an embedded X.509 key. The payload is parsed as the manifest, whose
 * fields, channel, package name, version ranges, hash format and APK URL are checked against the
 * running app before the code chooses between UpToDate and AvailableUpdate. acceptManifest then,
 * under a shared lock, compares the manifest with the stored accepted record to catch downgrades
 * and replays, and commits it as the new record.
 */
package app.update

import android.os.Build
import app.update.UpdateState.Companion.AppUpdateManifest
import codec.Base64Codec
import java.net.URI
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

internal class ManifestVerifier(private val environment: UpdateManager) {
    internal suspend fun verify(): UpdateState {
        if (
            !UpdateServer.manifestUrl().startsWith("https://") ||
            "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE7/+f5KzHZ2kMILTjLCSl+cFs7LHiUInZmR5bslxzH8mjPmthwIif3+Y5POlqBVVcyGi3Dzb0IrmB7pXzEYUwTA==".isBlank() ||
            "v2-staging-20260831-11554e622c28".isBlank()
        ) {
            throw UpdateException(UpdateFailureReason.CONFIGURATION_MISSING)
        }

        // The network fetch runs on the IO dispatcher, and the returned text is the raw envelope
        // JSON.
        val envelopeJson = withContext(Dispatchers.IO) {
            environment.client.fetch(UpdateServer.manifestUrl())
        }

        val envelope = try {
            val root = JSONObject(envelopeJson)
            // The key set must equal ManifestFieldNames.envelopeKeys exactly, so a missing or
            // extra field fails require with IllegalArgumentException, which is mapped below to
            // INVALID_ENVELOPE; getInt and getString throw JSONException on absent or mistyped
            // values.
            val keys = root.keys().asSequence().toSet()
            require(keys == ManifestFieldNames.envelopeKeys)
            ManifestEnvelope(
                envelopeVersion = root.getInt("envelopeVersion"),
                algorithm = root.getString("algorithm"),
                keyId = root.getString("keyId"),
                payload = root.getString("payload"),
                signature = root.getString("signature"),
            )
        } catch (_: JSONException) {
            throw UpdateException(UpdateFailureReason.INVALID_ENVELOPE)
        } catch (_: IllegalArgumentException) {
            throw UpdateException(UpdateFailureReason.INVALID_ENVELOPE)
        }

        if (
            "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE7/+f5KzHZ2kMILTjLCSl+cFs7LHiUInZmR5bslxzH8mjPmthwIif3+Y5POlqBVVcyGi3Dzb0IrmB7pXzEYUwTA==".isBlank() ||
            "v2-staging-20260831-11554e622c28".isBlank()
        ) {
            throw UpdateException(UpdateFailureReason.CONFIGURATION_MISSING)
        }
        // The envelope must name version 1, the ECDSA_P256_SHA256 algorithm and exactly the
        // embedded key id, and the regex limits the id to 1 to 64 characters from a small set.
        if (
            envelope.envelopeVersion != 1 ||
            envelope.algorithm != "ECDSA_P256_SHA256" ||
            envelope.keyId != "v2-staging-20260831-11554e622c28" ||
            !Regex("[A-Za-z0-9._-]{1,64}").matches(envelope.keyId)
        ) {
            throw UpdateException(UpdateFailureReason.SIGNATURE_INVALID)
        }

        // Decoding is capped at 32 KiB for the payload and at 64 bytes for the signature, which is
        // the size of a raw P-256 r||s signature made of two 32-byte halves.
        val payloadBytes = Base64Codec.decode(
            encoded = envelope.payload,
            maxDecodedBytes = 32 * 1024,
        )
        val signatureBytes = Base64Codec.decode(
            encoded = envelope.signature,
            maxDecodedBytes = 64,
        )
        // Converts the raw r||s signature into the DER form expected by the JCA verifier.
        val derSignature = signatureBytes.takeIf { it.size == 64 }?.let { rawSignature ->
            val r = Base64Codec.toDerInteger(rawSignature.copyOfRange(0, 32))
            val s = Base64Codec.toDerInteger(rawSignature.copyOfRange(32, 64))
            val body = r + s
            // Wraps the two INTEGERs in a DER SEQUENCE (tag 0x30) with a single length byte, which
            // assumes the body stays under 128 bytes; a signature that is not exactly 64 bytes
            // gives null and INVALID_ENVELOPE.
            byteArrayOf(0x30, body.size.toByte()) + body
        } ?: throw UpdateException(UpdateFailureReason.INVALID_ENVELOPE)

        val publicKey = try {
            val keyBytes = Base64.getDecoder().decode("MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE7/+f5KzHZ2kMILTjLCSl+cFs7LHiUInZmR5bslxzH8mjPmthwIif3+Y5POlqBVVcyGi3Dzb0IrmB7pXzEYUwTA==")
            // Bounds the decoded key size; because the catch takes every Throwable, any failure in
            // decoding, in the ECPublicKey cast or in the 256-bit field check becomes
            // CONFIGURATION_MISSING.
            require(keyBytes.size in 64..512)
            val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(keyBytes)) as ECPublicKey
            require(key.params.curve.field.fieldSize == 256)
            key
        } catch (_: Throwable) {
            throw UpdateException(UpdateFailureReason.CONFIGURATION_MISSING)
        }

        // Any exception from the provider, such as a malformed DER signature, counts as a failed
        // verification instead of escaping.
        val verified = runCatching {
            Signature.getInstance("SHA256withECDSA").run {
                initVerify(publicKey)
                update(payloadBytes)
                verify(derSignature)
            }
        }.getOrDefault(false)
        if (!verified) throw UpdateException(UpdateFailureReason.SIGNATURE_INVALID)

        val manifestJson = String(payloadBytes, Charsets.UTF_8)
        // Decoding invalid UTF-8 substitutes replacement characters, so re-encoding would give
        // different bytes, and this round trip rejects any payload that is not exact UTF-8.
        if (!manifestJson.toByteArray(Charsets.UTF_8).contentEquals(payloadBytes)) {
            throw UpdateException(UpdateFailureReason.INVALID_MANIFEST)
        }
        val manifest = try {
            val root = JSONObject(manifestJson)
            val keys = root.keys().asSequence().toSet()
            // Thrown inside the try so that the unknown-field case keeps its reason through the
            // rethrow below.
            if (keys != ManifestFieldNames.manifestKeys) throw UpdateException(UpdateFailureReason.INVALID_MANIFEST)
            AppUpdateManifest(
                schemaVersion = root.getInt("schemaVersion"),
                channel = root.getString("channel"),
                applicationId = root.getString("applicationId"),
                versionCode = root.getLong("versionCode"),
                versionName = root.getString("versionName"),
                apkUrl = root.getString("apkUrl"),
                apkSha256 = root.getString("apkSha256"),
                minimumSupportedVersionCode = root.getLong("minimumSupportedVersionCode"),
                mandatory = root.getBoolean("mandatory"),
                releaseNotes = root.getString("releaseNotes"),
            )
        } catch (error: UpdateException) {
            throw error
        } catch (_: JSONException) {
            throw UpdateException(UpdateFailureReason.INVALID_MANIFEST)
        } catch (_: IllegalArgumentException) {
            throw UpdateException(UpdateFailureReason.INVALID_MANIFEST)
        }

        val packageInfo = environment.packageManager.getPackageInfo(environment.context.packageName, 0)
        // longVersionCode exists from API 28, and older devices fall back to the int versionCode.
        val installedVersion = if (Build.VERSION.SDK_INT >= 28) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }
        // Channel and applicationId must pass their regex and also match the staging channel and
        // this package exactly; minimumSupportedVersionCode must lie between 1 and versionCode,
        // and release notes are capped at 2,000 characters, with newline, carriage return and tab
        // as the only control characters allowed.
        if (
            manifest.schemaVersion != 1 ||
            !allowedChannels.matches(manifest.channel) ||
            manifest.channel != "v2-staging" ||
            !allowedApplicationIds.matches(manifest.applicationId) ||
            manifest.applicationId != environment.context.packageName ||
            manifest.versionCode !in 1..2_100_000_000L ||
            !versionNameRegex.matches(manifest.versionName) ||
            !sha256Regex.matches(manifest.apkSha256) ||
            manifest.minimumSupportedVersionCode !in 1..manifest.versionCode ||
            installedVersion !in 1..2_100_000_000L ||
            manifest.releaseNotes.length > 2_000 ||
            manifest.releaseNotes.any { it.isISOControl() && it !in listOf('\n', '\r', '\t') }
        ) {
            throw UpdateException(UpdateFailureReason.INVALID_MANIFEST)
        }

        val apkUri = runCatching { URI(manifest.apkUrl) }.getOrNull()
        // Only a plain HTTPS URL on environment.updateHost passes: no user info, query or
        // fragment, a port that is absent (-1) or 443, and a path ending in .apk, so an otherwise
        // valid URL with ?x=1 appended fails on the query.
        if (apkUri == null || apkUri.scheme != "https" || apkUri.host != environment.updateHost || apkUri.userInfo != null || apkUri.query != null || apkUri.fragment != null || apkUri.port !in listOf(-1, 443) || !apkUri.path.orEmpty().endsWith(".apk", ignoreCase = true)) {
            throw UpdateException(UpdateFailureReason.INVALID_MANIFEST)
        }

        // For example, installed 40 and a manifest of 42 with minimum 41 gives a mandatory
        // AvailableUpdate even when the mandatory flag is false, while a manifest of 40 gives
        // UpToDate.
        val result = if (manifest.versionCode <= installedVersion) {
            UpdateState.UpToDate
        } else {
            val mandatory = manifest.mandatory || installedVersion < manifest.minimumSupportedVersionCode
            UpdateState.AvailableUpdate(
                manifest = manifest,
                mandatory = mandatory,
            )
        }
        // The result is returned only after acceptManifest has compared and recorded this
        // manifest.
        return acceptManifest(manifest, payloadBytes, installedVersion, result)
    }

    // Compares a verified manifest with the accepted record, refusing downgrades and replays, then
    // stores it as the accepted record.
    internal fun acceptManifest(manifest: AppUpdateManifest, payloadBytes: ByteArray, installedVersion: Long, result: UpdateState): UpdateState {
        // Keep the security decision and accepted-state replacement atomic.
        synchronized(UpdateSecurityState.storageLock) {
            // A failure to read the stored record blocks updates and aborts with
            // UPDATE_SECURITY_STATE_UNAVAILABLE.
            val current = try {
                environment.securityState.storage.loadAccepted()
            } catch (_: Throwable) {
                environment.securityState.blockUpdate(UpdateFailureReason.UPDATE_SECURITY_STATE_UNAVAILABLE)
                throw UpdateException(UpdateFailureReason.UPDATE_SECURITY_STATE_UNAVAILABLE)
            }
            if (current != null && !UpdateSecurityState.isValidRecord(current)) {
                environment.securityState.blockUpdate(UpdateFailureReason.UPDATE_SECURITY_STATE_UNAVAILABLE)
            }
            if (installedVersion !in 1..2_100_000_000L) {
                environment.securityState.blockUpdate(UpdateFailureReason.UPDATE_SECURITY_STATE_UNAVAILABLE)
            }
            // Lowercase hex SHA-256 of the signed payload bytes, stored and compared as the
            // fingerprint of the accepted record.
            val payloadSha256 = MessageDigest.getInstance("SHA-256")
                .digest(payloadBytes)
                .joinToString("") { "%02x".format(it) }
            // The watermark is the higher of the installed version and the last accepted one, so
            // installed 40, accepted 45 and manifest 43 is reported as a replay.
            val currentHighWatermark = maxOf(installedVersion, current?.versionCode ?: 0L)
            if (manifest.versionCode < currentHighWatermark) {
                environment.securityState.blockUpdate(UpdateFailureReason.MANIFEST_REPLAY_DETECTED)
            }
            if (current != null) {
                // Serving the same version again must bring the same minimum and the same payload
                // hash; MessageDigest.isEqual compares the hex strings' bytes without stopping at
                // the first difference.
                if (manifest.versionCode == current.versionCode) {
                    if (
                        manifest.minimumSupportedVersionCode != current.minimumSupportedVersionCode ||
                        !MessageDigest.isEqual(
                            payloadSha256.toByteArray(Charsets.US_ASCII),
                            current.payloadSha256.toByteArray(Charsets.US_ASCII),
                        )
                    ) {
                        environment.securityState.blockUpdate(UpdateFailureReason.MANIFEST_REPLAY_DETECTED)
                    }
                }
                // A newer version may not lower the minimum supported version below the accepted
                // one.
                if (
                    manifest.versionCode > current.versionCode &&
                    manifest.minimumSupportedVersionCode < current.minimumSupportedVersionCode
                ) {
                    environment.securityState.blockUpdate(UpdateFailureReason.MANIFEST_REPLAY_DETECTED)
                }
            }
            // The cast expects the storage to be an AcceptedUpdateStore; commit writes
            // synchronously and returns false on failure, which is reported as
            // UPDATE_SECURITY_STATE_UNAVAILABLE, and the same write resets security_blocked to
            // false.
            if (!(environment.securityState.storage as AcceptedUpdateStore).sharedPreferences.edit()
                    .putLong("accepted_version_code", manifest.versionCode)
                    .putLong("accepted_minimum_supported_version_code", manifest.minimumSupportedVersionCode)
                    .putString("accepted_manifest_payload_sha256", payloadSha256)
                    .putBoolean("accepted_mandatory", manifest.mandatory)
                    .putBoolean("security_blocked", false)
                    .commit()
            ) {
                environment.securityState.blockUpdate(UpdateFailureReason.UPDATE_SECURITY_STATE_UNAVAILABLE)
            }
            return result
        }
    }
}
