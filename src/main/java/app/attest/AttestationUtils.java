package app.attest;

import B.f0_2;

import F0.S_2;

import I0.K_2;
import I0.o0_2;

import R.a0_2;
import R.p0_2;
import R.u0_2;

import driver.collection.V2OrderAlertDecision;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.security.keystore.StrongBoxUnavailableException;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.View;

import app.ui.ListFactory;
import app.ui.ProviderDriverInfo;

import app.attest.A_2;
import app.attest.B_2;
import app.attest.a_2;
import app.attest.b_2;
import app.attest.c_2;
import app.attest.e_2;
import app.attest.f_2;
import app.attest.g_2;
import app.attest.z_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import app.pririmex.Endpoint;
import app.pririmex.PririmexDriverInfo;

import r.Orientation;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.text.Charsets;

public abstract class AttestationUtils {

    public static app.network.DeviceKeyMaterial attestWithChallenge(String challengeHex) throws
            IOException,
            InvalidKeyException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            SignatureException,
            UnrecoverableKeyException,
            CertificateException,
            InvalidKeySpecException {
        app.network.DeviceKeyMaterial snapshot = loadExistingAttestation();
        if (snapshot != null) return snapshot;
        byte[] challenge = null;
        Pattern hexPattern = Pattern.compile("[0-9a-f]{64}");
        if (hexPattern.matcher(challengeHex).matches()) {
            byte[] decoded = new byte[32];
            for (int i = 0; i < 32; i++) {
                String pair = challengeHex.substring(i * 2, i * 2 + 2);
                W2.a_2.i(16);
                decoded[i] = (byte) Integer.parseInt(pair, 16);
            }
            challenge = decoded;
        }
        if (challenge == null) throw new app.network.IllegalEntitlementStateException();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    generateDeviceKey(challenge, true);
                } catch (StrongBoxUnavailableException e) {
                    if (openKeyStore().containsAlias("good_good_driver_device_attested_v1")) {
                        throw new app.network.IllegalEntitlementStateException();
                    }
                    generateDeviceKey(challenge, false);
                }
            } else {
                generateDeviceKey(challenge, false);
            }
            return extractAttestation(openKeyStore());
        } catch (app.network.IllegalEntitlementStateException e) {
            deleteDeviceKey();
            throw e;
        } catch (Exception e) {
            deleteDeviceKey();
            throw new app.network.IllegalEntitlementStateException();
        } finally {
            Arrays.fill(challenge, 0, challenge.length, (byte) 0);
        }
    }

    public static String sign(byte[] data) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnrecoverableKeyException, CertificateException, InvalidKeySpecException {
        KeyStore ks = openKeyStore();
        Key key = ks.getKey("good_good_driver_device_attested_v1", null);
        PrivateKey pk = key instanceof PrivateKey ? (PrivateKey) key : null;
        if (pk == null) throw new app.network.IllegalEntitlementStateException();
        extractAttestation(ks);
        Object sealSignature;
        try {
            Signature sig = Signature.getInstance("SHA256withECDSA");
            sig.initSign(pk);
            sig.update(data);
            sealSignature = sig.sign();
        } catch (Throwable t) {
            sealSignature = e2.x_2.r(t);
        }
        if (F2.l_2.a(sealSignature) != null) throw new app.network.IllegalEntitlementStateException();
        byte[] signature = (byte[]) sealSignature;
        // Convert the DER-encoded ECDSA signature (SEQUENCE of r and s) into raw r || s.
        C0.c_2 reader = new C0.c_2(signature);
        Integer tag = reader.k();
        byte[] raw = null;
        if (tag != null && tag.intValue() == 48) {
            Integer seqLen = reader.q();
            if (seqLen != null && seqLen.intValue() == signature.length - reader.a) {
                byte[] r = reader.p();
                if (r != null) {
                    byte[] s = reader.p();
                    if (s != null) {
                        byte[] merged = ArraysKt.plus(r, s);
                        if (signature.length - reader.a == 0) raw = merged;
                    }
                }
            }
        }
        if (raw == null) throw new app.network.IllegalEntitlementStateException();
        String signatureBase64 = Base64.getEncoder().encodeToString(raw);
        return signatureBase64;
    }

    public static String signDeviceAuth(String subject, String nonce) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnrecoverableKeyException, CertificateException, InvalidKeySpecException {
        byte[] payload = ("gg-device-auth-v2\n" + subject + "\n" + nonce + "\n2000025").getBytes(Charsets.UTF_8);
        return sign(payload);
    }

    public static void generateDeviceKey(byte[] challenge, boolean strongBox) throws java.security.NoSuchProviderException, java.security.NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyGenParameterSpec.Builder spec = new KeyGenParameterSpec.Builder(
                "good_good_driver_device_attested_v1",
                KeyProperties.PURPOSE_SIGN
        )
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256);

        KeyGenParameterSpec.Builder builder = spec.setAttestationChallenge(
                Arrays.copyOf(challenge, challenge.length)
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setIsStrongBoxBacked(strongBox);
        }

        KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance(
                "EC",
                "AndroidKeyStore"
        );
        generator.initialize(builder.build());
        generator.generateKeyPair();
    }

    public static KeyStore openKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        return ks;
    }

    public static boolean deleteDeviceKey() {
        Object outcome;
        try {
            KeyStore ks = openKeyStore();
            if (ks.containsAlias("good_good_driver_device_attested_v1")) {
                ks.deleteEntry("good_good_driver_device_attested_v1");
            }
            outcome = !openKeyStore().containsAlias("good_good_driver_device_attested_v1");
        } catch (Throwable t) {
            outcome = e2.x_2.r(t);
        }
        Object boolFailure = Boolean.FALSE;
        return (Boolean) (outcome instanceof Result.Failure ? boolFailure : outcome);
    }

    public static app.network.DeviceKeyMaterial loadExistingAttestation() throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnrecoverableKeyException, CertificateException, InvalidKeySpecException {
        KeyStore ks = openKeyStore();
        if (!ks.containsAlias("good_good_driver_device_attested_v1")) return null;
        return extractAttestation(ks);
    }

    public static app.network.DeviceKeyMaterial extractAttestation(KeyStore ks) throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnrecoverableKeyException, CertificateEncodingException, InvalidKeySpecException {
        Key key = ks.getKey("good_good_driver_device_attested_v1", null);
        PrivateKey pk = key instanceof PrivateKey ? (PrivateKey) key : null;
        if (pk == null) throw new app.network.IllegalEntitlementStateException();
        Certificate[] certs = ks.getCertificateChain("good_good_driver_device_attested_v1");
        List certList = certs != null ? ArraysKt.toList(certs) : null;
        if (certList == null) throw new app.network.IllegalEntitlementStateException();
        List chain = certList;
        int chainSize = chain.size();
        boolean chainSizeValid = 2 <= chainSize && chainSize < 9;
        List validChain = chainSizeValid ? chain : null;
        if (validChain == null) throw new app.network.IllegalEntitlementStateException();
        PublicKey publicKey = ((Certificate) CollectionsKt.first(validChain)).getPublicKey();
        KeyFactory factory = java.security.KeyFactory.getInstance(
                pk.getAlgorithm(),
                "AndroidKeyStore"
        );
        KeyInfo keyInfo = factory.getKeySpec(pk, KeyInfo.class);
        // The key must live in a TEE or StrongBox.
        if (Build.VERSION.SDK_INT >= 31) {
            if (keyInfo.getSecurityLevel() != 2 && keyInfo.getSecurityLevel() != 1) {
                throw new app.network.IllegalEntitlementStateException();
            }
        } else if (!keyInfo.isInsideSecureHardware()) {
            throw new app.network.IllegalEntitlementStateException();
        }
        byte[] checkData = "good-good-driver-key-check".getBytes(Charsets.UTF_8);
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(pk);
        signature.update(checkData);
        byte[] signatureBytes = signature.sign();
        Signature verify = Signature.getInstance("SHA256withECDSA");
        verify.initVerify(publicKey);
        verify.update(checkData);
        if (!verify.verify(signatureBytes)) throw new app.network.IllegalEntitlementStateException();
        Iterable certChain = validChain;
        Collection attestationChain = new ArrayList(CollectionsKt.collectionSizeOrDefault(certChain, 10));
        for (Certificate item : (Iterable<Certificate>) certChain) {
            byte[] encoded = item.getEncoded();
            int encodedSize = encoded.length;
            boolean encodedValid = 75 <= encodedSize && encodedSize < 12001;
            byte[] validEncoded = encodedValid ? encoded : null;
            String itemBase64 = validEncoded != null ? Base64.getEncoder().encodeToString(validEncoded) : null;
            if (itemBase64 == null) throw new app.network.IllegalEntitlementStateException();
            attestationChain.add(itemBase64);
        }
        List attestationChainList = (List) attestationChain;
        String publicKeyBase64 = Base64.getEncoder().encodeToString(publicKey.getEncoded());
        return new app.network.DeviceKeyMaterial(publicKeyBase64, attestationChainList);
    }

    public static final String sanitizeText(int maxLength, String value) {
        return mapper.DriverInfoMapper.sanitizeText(maxLength, value);
    }

    public static final ProviderDriverInfo toDriverInfo(PririmexDriverInfo input, Endpoint type) {
        return mapper.DriverInfoMapper.toDisplay(input, type);
    }

    public static V2OrderAlertDecision decideOrderAlert(Set knownIds, List orders, boolean enabled) {
        boolean hasNew = false;
        if (!enabled) {
            return new V2OrderAlertDecision(knownIds, false);
        }
        Sequence sequence = CollectionsKt.asSequence(orders);
        ListFactory filter = new ListFactory(20);
        b3.g_2 filtered = new b3.g_2(sequence, true, filter);
        ListFactory mapper = new ListFactory(21);
        Set ids = b3.k_2.e0(new b3.p_2(filtered, mapper));
        // Flag an alert when any current id was not known before.
        if (knownIds != null) {
            for (Object id : (Iterable) ids) {
                if (!knownIds.contains((String) id)) {
                    hasNew = true;
                    break;
                }
            }
        }
        return new V2OrderAlertDecision(ids, hasNew);
    }

    public static final void ComposeViewHost(T2.a_2 view, A_2 spec, b0.f_2 child, R.H_2 $composer, int $changed) {
        $composer.b0(826668973);
        int $dirty = ($composer.h(view) ? 4 : 2) | $changed;
        if (($changed & 48) == 0) {
            $dirty |= $composer.f(spec) ? 32 : 16;
        }
        if ($composer.S($dirty & 1, ($dirty & 147) != 146)) {
            View view2 = (View) $composer.j(K_2.f);
            e1.c_2 density = (e1.c_2) $composer.j(o0_2.h);
            e1.m_2 layoutDirection = (e1.m_2) $composer.j(o0_2.n);
            R.F_2 compositionContext = R.p_2.w($composer);
            a0_2 latestChild = R.p_2.x(child, $composer);
            Object[] inputs = new Object[0];
            Object key = $composer.P();
            R.c_2 empty = R.j_2.a;
            if (key == empty) {
                key = e_2.f;
                $composer.k0(key);
            }
            UUID compositionId = (UUID) e0.j_2.b(inputs, (T2.a_2) key, $composer, 48);
            int currentKey = spec.g;
            boolean viewOrDensityChanged = $composer.f(view2) | $composer.f(density);
            boolean invalid = $composer.d(currentKey) | viewOrDensityChanged | $composer.f(null);
            Object cached = $composer.P();
            if (invalid || cached == empty) {
                B_2 created = new B_2(view, spec, view2, layoutDirection, density, compositionId);
                I0.a_2 contentLambda = new I0.a_2(3, latestChild);
                b0.f_2 content = new b0.f_2(-1338939603, true, contentLambda);
                z_2 layout = created.k;
                layout.setParentCompositionContext(compositionContext);
                layout.n.setValue(content);
                layout.r = true;
                layout.e();
                $composer.k0(created);
                cached = created;
            }
            B_2 holder = (B_2) cached;
            boolean holderChanged = $composer.h(holder);
            Object disposeEffect = $composer.P();
            if (holderChanged || disposeEffect == empty) {
                disposeEffect = new a_2(holder, 0);
                $composer.k0(disposeEffect);
            }
            R.p_2.c(holder, (T2.c_2) disposeEffect, $composer);
            boolean updateNeeded = $composer.h(holder) | ($dirty & 14) == 4 | ($dirty & 112) == 32 | $composer.d(layoutDirection.ordinal());
            Object updateEffect = $composer.P();
            if (updateNeeded || updateEffect == empty) {
                updateEffect = new b_2(holder, view, spec, layoutDirection);
                $composer.k0(updateEffect);
            }
            R.p_2.g((T2.a_2) updateEffect, $composer);
        } else {
            $composer.V();
        }
        u0_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new c_2(view, spec, child, $changed);
        }
    }

    public static final n0.c_2 rectFromPacked(long min, long size) {
        int minIndex = (int) (min >> 32);
        float left = Float.intBitsToFloat(minIndex);
        int minIndex2 = (int) (min & 0xFFFFFFFF);
        float top = Float.intBitsToFloat(minIndex2);
        int maxIndex = (int) (min >> 32);
        float right = Float.intBitsToFloat(maxIndex) + Float.intBitsToFloat((int) (size >> 32));
        int maxIndex2 = (int) (min & 0xFFFFFFFF);
        float bottom = Float.intBitsToFloat(maxIndex2) + Float.intBitsToFloat((int) (size & 0xFFFFFFFF));
        return new n0.c_2(left, top, right, bottom);
    }

    public static final void ComposeNodeLayout(h0.o_2 modifier, T2.e_2 content, R.H_2 $composer, int $changed) {
        $composer.b0(1090521195);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.f(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.h(content) ? 32 : 16;
        }
        if ($composer.S($dirty & 1, ($dirty & 19) != 18)) {
            Object remembered = $composer.P();
            if (remembered == R.j_2.a) {
                remembered = f_2.b;
                $composer.k0(remembered);
            }
            S_2 measurePolicy = (S_2) remembered;
            int compositeKeyHash = Long.hashCode($composer.T);
            p0_2 localMap = $composer.l();
            h0.o_2 materialized = h0.a_2.c($composer, modifier);
            H0.A_2 constructor = H0.e_2.b;
            int $changed$iv = ($dirty << 3 & 0x70 | ($dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            $composer.d0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.n0();
            }
            R.p_2.z($composer, H0.e_2.e, measurePolicy);
            R.p_2.z($composer, H0.e_2.d, localMap);
            R.p_2.z($composer, H0.e_2.f, Integer.valueOf(compositeKeyHash));
            R.p_2.v($composer, H0.e_2.g);
            R.p_2.z($composer, H0.e_2.c, materialized);
            content.g($composer, ($changed$iv >> 6) & 14);
            $composer.p(true);
        } else {
            $composer.V();
        }
        u0_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new g_2(modifier, content, $changed);
        }
    }

    public static final void layoutAndPlace(f0_2 tracker, y0.b_2 change, Orientation orientation, y0.a_2 scrollAxisRange, C0.c_2 viewportSize, long constraints) {
        k.D_2 history = (k.D_2) viewportSize.b;
        float parentBound = Float.intBitsToFloat((int) (change.c >> 32));
        float crossAxisSize = Float.intBitsToFloat((int) (change.c & 0xffffffffL));
        boolean pressedNow = isHidden(change);
        int idx = 0;
        if (pressedNow) {
            viewportSize.a = 0;
            history.d();
        }
        // While the pointer stays down, average the last three positions.
        if (!isFullyVisible(change) && !isHidden(change)) {
            if (history.b == 3) {
                history.n(viewportSize.a++, change);
            } else {
                history.a(change);
            }
            if (viewportSize.a == 3) {
                viewportSize.a = 0;
            }
            Object[] objArray = history.a;
            int count = history.b;
            float f = 0.0f;
            for (int i = 0; i < count; i++) {
                f += Float.intBitsToFloat((int) (((y0.b_2) objArray[i]).c >> 32));
            }
            int sampleCount = history.b;
            parentBound = f / sampleCount;
            Object[] objArray145 = history.a;
            float f_1 = 0.0f;
            for (; idx < sampleCount; idx++) {
                f_1 += Float.intBitsToFloat((int) (((y0.b_2) objArray145[idx]).c & 0xffffffffL));
            }
            crossAxisSize = f_1 / history.b;
        }
        long offsetAfter = (long) Float.floatToRawIntBits(parentBound) << 32
                | Float.floatToRawIntBits(crossAxisSize) & 0xffffffffL;
        if (orientation != null) {
            int placementMode = scrollAxisRange.a;
            float axisValue;
            if (placementMode == 1) {
                axisValue = Float.intBitsToFloat((int) (offsetAfter >> 32));
            } else {
                if (placementMode != 2) {
                    long time = change.b;
                    long placedRect = n0.b_2.e(offsetAfter, constraints);
                    ((C0.b_2) tracker.e).a(time, placedRect);
                    return;
                }
                axisValue = Float.intBitsToFloat((int) (offsetAfter & 0xffffffffL));
            }
            if (orientation == Orientation.Horizontal) {
                offsetAfter = (long) Float.floatToRawIntBits(axisValue) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
            } else {
                offsetAfter = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(axisValue) & 0xffffffffL;
            }
        }
        long time = change.b;
        long rect = n0.b_2.e(offsetAfter, constraints);
        ((C0.b_2) tracker.e).a(time, rect);
    }

    public static final boolean isFullyVisible(y0.b_2 $this$isFullyVisible) {
        return $this$isFullyVisible.h && !$this$isFullyVisible.d;
    }

    public static final boolean isInBounds(k0.f_2 node, long position) {
        if (node.d.q) {
            H0.r_2 coordinates = H0.j_2.v(node).H.c;
            if (coordinates.U.q) {
                long topLeft = coordinates.S(0L);
                float left = Float.intBitsToFloat((int) (topLeft >> 32));
                float top = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
                long size = node.t;
                float bottom = (int) (size & 0xffffffffL) + top;
                float x = Float.intBitsToFloat((int) (position >> 32));
                if (left <= x && x <= (int) (size >> 32) + left) {
                    float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
                    if (top <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final boolean isHidden(y0.b_2 $this$isHidden) {
        if (!$this$isHidden.h && $this$isHidden.d) {
            return true;
        }
        return false;
    }

    public static final l2.j_2 toSnapshot(l2.o_2 $this$identification) {
        return new l2.j_2($this$identification.a, $this$identification.t);
    }

    public static final y1.a_2 getOrCreateViewTag(View view) {
        y1.a_2 holder = (y1.a_2) view.getTag(2131099728);
        if (holder == null) {
            holder = new y1.a_2();
            view.setTag(2131099728, holder);
        }
        return holder;
    }

    public static t1.i_2 getRoundedCornerInfo(Display display, int position) {
        if (Build.VERSION.SDK_INT >= 31) {
            RoundedCorner corner = display.getRoundedCorner(position);
            if (corner == null) return null;
            int rawPosition = corner.getPosition();
            int convertedPosition;
            if (rawPosition == 0) {
                convertedPosition = 0;
            } else if (rawPosition == 1) {
                convertedPosition = 1;
            } else if (rawPosition == 2) {
                convertedPosition = 2;
            } else if (rawPosition == 3) {
                convertedPosition = 3;
            } else {
                throw new IllegalArgumentException(F1.b_2.j(rawPosition, "Invalid position: "));
            }
            int cornerRadius = corner.getRadius();
            Point center = corner.getCenter();
            return new t1.i_2(convertedPosition, cornerRadius, center);
        }
        return null;
    }

    public static A1.b_2 readZipMetadata(MappedByteBuffer mByteBuffer) throws IOException {
        ByteBuffer bb = mByteBuffer.duplicate();
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.position(bb.position() + 4);

        int numEntries = bb.getShort() & 0xFFFF;
        if (numEntries > 100) throw new IOException("Cannot read metadata.");

        bb.position(bb.position() + 6);

        /* Find the 'meta' table (tag 1835365473) in the font's table directory. */
        long metaOffset = -1L;
        for (int entry = 0; entry < numEntries; entry++) {
            int tag = bb.getInt();
            bb.position(bb.position() + 4);
            long tableOffset = bb.getInt() & 0xFFFFFFFFL;
            bb.position(bb.position() + 4);
            if (1835365473 == tag) {
                metaOffset = tableOffset;
                break;
            }
        }
        if (metaOffset != -1L) {
            bb.position(bb.position() + (int) (metaOffset - bb.position()));
            bb.position(bb.position() + 12);
            long numDataMaps = bb.getInt() & 0xFFFFFFFFL;

            for (int i = 0; i < numDataMaps; i++) {
                int mapTag = bb.getInt();
                long dataOffset = bb.getInt() & 0xFFFFFFFFL;
                bb.getInt();

                // Only the 'Emji' and 'emji' data maps hold the metadata.
                boolean read = (1164798569 == mapTag) || (1701669481 == mapTag);
                if (!read) {
                    continue;
                }

                bb.position((int) (dataOffset + metaOffset));
                A1.b_2 tableRef = new A1.b_2();
                bb.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = bb.getInt(bb.position());
                int tablePosition = bb.position() + rootOffset;
                tableRef.g = bb;
                tableRef.d = tablePosition;
                tableRef.e = tablePosition - bb.getInt(tablePosition);
                tableRef.f = ((ByteBuffer) tableRef.g).getShort(tableRef.e);
                return tableRef;
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    public static MappedByteBuffer mapUriReadOnly(Context context, Uri fileUri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(fileUri, "r", null)) {
            if (parcelFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                MappedByteBuffer mappedByteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                return mappedByteBuffer;
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static final long getVisibleLength(y0.b_2 $this$visibleLength, Orientation orientation, y0.a_2 scrollAxisRange, boolean allowEmpty) {
        long rect = $this$visibleLength.g;
        if (orientation != null) {
            int placementMode = scrollAxisRange.a;
            if (placementMode == 1 || placementMode == 2) {
                float fx = placementMode == 1
                        ? Float.intBitsToFloat((int) (rect >> 32))
                        : Float.intBitsToFloat((int) (rect & 0xffffffffL));
                if (orientation == Orientation.Horizontal) {
                    rect = (long) Float.floatToRawIntBits(fx) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
                } else {
                    rect = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(fx) & 0xffffffffL;
                }
            }
        }
        rect = n0.b_2.d(getOffset($this$visibleLength, orientation, scrollAxisRange), rect);
        if (!allowEmpty && $this$visibleLength.i) {
            return 0L;
        }
        return rect;
    }

    public static final long getOffset(y0.b_2 $this$offset, Orientation orientation, y0.a_2 scrollAxisRange) {
        if (orientation == null) {
            return $this$offset.c;
        }
        int placementMode = scrollAxisRange.a;
        float axisValue;
        if (placementMode == 1) {
            axisValue = Float.intBitsToFloat((int) ($this$offset.c >> 32));
        } else {
            if (placementMode != 2) {
                return $this$offset.c;
            }
            axisValue = Float.intBitsToFloat((int) ($this$offset.c & 0xffffffffL));
        }
        if (orientation == Orientation.Horizontal) {
            return (long) Float.floatToRawIntBits(axisValue) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        }
        return (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(axisValue) & 0xffffffffL;
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setActive(boolean active);

    public abstract boolean compareAndSetListeners(i1.h_2 future, i1.d_2 expected, i1.d_2 update);

    public abstract boolean compareAndSetValue(i1.h_2 future, Object expected, Object update);

    public abstract boolean compareAndSetWaiters(i1.h_2 future, i1.g_2 expected, i1.g_2 update);

    public abstract void setNextWaiter(i1.g_2 waiter, i1.g_2 next);

    public abstract void setWaiterThread(i1.g_2 waiter, Thread thread);
}
