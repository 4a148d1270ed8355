package app.pririmex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.text.StringUtils;
import app.util.ArrayUtils;
import app.util.CloseUtils;
import app.util.EmptyLists;
import app.util.HashUtils;
import app.util.ListUtils;
import kotlin.Result;

public final class SisdCodec {

    public static final Charset charset;

    static {
        charset = Charset.forName("MS949");
    }

    public static byte[] encodePacket(int command, int proto, int x, int y, List list) {
        StringBuilder sb = new StringBuilder();
        for (Object next : list) {
            String field = next != null ? next.toString() : null;
            sb.append(field != null ? field : "").append((char) 24);
        }
        sb.append((char) 25).append((char) 0);
        byte[] bytes = sb.toString().getBytes(charset);
        int size = bytes.length + 28;
        checkPacketLength(size);
        ByteBuffer header = ByteBuffer.allocate(28).order(ByteOrder.BIG_ENDIAN);
        byte[] magic = "SISD".getBytes(StandardCharsets.US_ASCII);
        return ArrayUtils.concat(header.put(magic).putInt(size).putInt(command).putInt(proto).putInt(x).putInt(y).putInt(0).array(), bytes);
    }

    public static SisdPacket decodePacket(SisdHeader header, byte[] payload, PririmexEncryptedReadOptions readOptions) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Set encryptedProtos = readOptions.encryptedProtos;
        int proto = header.proto;
        if (readOptions.isEncryptedProto(proto)) {
            boolean adjustSeed = readOptions.adjustSeedByLoginFlag;
            if (payload.length == 0) {
                if (header.length != 28) {
                    throw new IllegalArgumentException("MIDAS 본문이 선언 길이보다 짧습니다.");
                }
            } else {
                if (payload.length < 8) {
                    throw new IllegalArgumentException("MIDAS 헤더가 부족합니다.");
                }
                int seed = readLittleEndianInt(0, payload);
                if (adjustSeed) {
                    seed -= 2;
                }
                int declaredLength = parseMidasLength(ArrayUtils.copyRange(payload, 0, 8), adjustSeed);
                int midasLength = resolveMidasLength(header, declaredLength);
                byte[] body = ArrayUtils.copyRange(payload, 8, payload.length);
                if (midasLength != body.length) {
                    throw new IllegalArgumentException("MIDAS 본문 길이가 실제 payload와 일치하지 않습니다.");
                }
                if (midasLength < 0 || midasLength > body.length) {
                    throw new IllegalArgumentException("MIDAS 길이가 원본 범위를 벗어났습니다.");
                }
                byte[] decoded = new byte[midasLength];
                // The body is XORed with a linear congruential keystream seeded from the first prefix word.
                for (int index = 0; index < midasLength; index++) {
                    seed = (int) (((seed & 4294967295L) * 214013) + 2531011);
                    decoded[index] = (byte) (32767 & (seed >> 16) ^ (body[index] & 255));
                }
                payload = decoded;
            }
        }
        String bodyText = new String(payload, charset);
        boolean decryptAes = readOptions.decryptAesText;
        byte[] iv = PacketHelper.zeroBlock;
        if (!decryptAes || !encryptedProtos.contains(Integer.valueOf(proto))) {
            if (readOptions.wrapForActivity && encryptedProtos.contains(Integer.valueOf(proto))) {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                Charset utf8 = StandardCharsets.UTF_8;
                byte[] keyBytes = "AES_KEY_PLACEHOLDER_000000000000".getBytes(utf8);
                cipher.init(1, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
                Base64.Encoder encoder = Base64.getEncoder();
                byte[] plainBytes = bodyText.getBytes(utf8);
                bodyText = encoder.encodeToString(cipher.doFinal(plainBytes));
            }
            return new SisdPacket(header, payload, bodyText);
        }
        String trimmed = StringUtils.trim(StringUtils.removeSentinel(bodyText, "\u0019\u0000")).toString();
        if (!StringUtils.isBlank(trimmed)) {
            Object decrypted = null;
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                Charset utf8 = StandardCharsets.UTF_8;
                byte[] keyBytes = "AES_KEY_PLACEHOLDER_000000000000".getBytes(utf8);
                cipher.init(2, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
                byte[] decryptedBytes = cipher.doFinal(Base64.getMimeDecoder().decode(trimmed));
                decrypted = new String(decryptedBytes, utf8);
            } catch (Throwable e) {
                decrypted = CloseUtils.wrapFailure(e);
            }
            String decryptedText = (String) (decrypted instanceof Result.Failure ? null : decrypted);
            if (decryptedText != null && splitFields(decryptedText).size() > splitFields(bodyText).size()) {
                bodyText = decryptedText;
            }
        }
        return new SisdPacket(header, payload, bodyText);
    }

    public static int parseMidasLength(byte[] prefix, boolean adjustSeed) {
        if (prefix.length != 8) {
            throw new IllegalArgumentException("MIDAS 헤더는 8바이트여야 합니다.");
        }
        int seed = readLittleEndianInt(0, prefix);
        int declaredLength = readLittleEndianInt(4, prefix) ^ (adjustSeed ? seed - 2 : seed);
        if (declaredLength < 0 || declaredLength >= 1048577) {
            throw new IllegalArgumentException("MIDAS 선언 길이가 허용 범위를 벗어났습니다.");
        }
        return declaredLength;
    }

    public static int resolveMidasLength(SisdHeader header, int declaredLength) {
        int outerLength = header.length;
        checkPacketLength(outerLength);
        if (declaredLength < 0 || declaredLength >= 1048577) {
            throw new IllegalArgumentException("MIDAS 선언 길이가 허용 범위를 벗어났습니다.");
        }
        int withEnvelope = declaredLength + 36;
        int withEnvelopeAndExtra = declaredLength + 44;
        if (outerLength == declaredLength) {
            declaredLength = outerLength - 36;
        } else if (outerLength != withEnvelope && outerLength != withEnvelopeAndExtra) {
            throw new IllegalArgumentException("MIDAS 외부 길이와 내부 길이가 일치하지 않습니다.");
        }
        if (declaredLength < 0 || declaredLength >= 1048541) {
            throw new IllegalArgumentException("MIDAS 본문 길이가 허용 범위를 벗어났습니다.");
        }
        return declaredLength;
    }

    public static List splitFields(String body) {
        List parts = StringUtils.split(StringUtils.removeSentinel(body, "\u0019\u0000"), new char[]{(char) 24});
        if (parts.isEmpty()) {
            return EmptyLists.empty;
        }
        ListIterator iterator = parts.listIterator(parts.size());
        while (iterator.hasPrevious()) {
            String part = (String) iterator.previous();
            if (part.length() != 0 && !part.equals("\u0019")) {
                return ListUtils.fromIndex(parts, iterator.nextIndex() + 1);
            }
        }
        return EmptyLists.empty;
    }

    public static SisdHeader parseHeader(byte[] bytes) {
        if (bytes.length < 28) {
            throw new IllegalArgumentException("SISD 헤더는 28바이트여야 합니다.");
        }
        if (!new String(ArrayUtils.copyRange(bytes, 0, 4), StandardCharsets.US_ASCII).equals("SISD")) {
            throw new IllegalArgumentException("SISD 매직이 아닙니다.");
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
        buffer.position(4);
        return new SisdHeader(buffer.getInt(), buffer.getInt(), buffer.getInt(), buffer.getInt(), buffer.getInt(), buffer.getInt());
    }

    public static int readLittleEndianInt(int offset, byte[] bytes) {
        return (bytes[offset + 3] & 255) << 24 | (bytes[offset + 0] & 255) | (bytes[offset + 1] & 255) << 8 | (bytes[offset + 2] & 255) << 16;
    }

    public static void checkPacketLength(int length) {
        if (28 > length || length >= 1048577) {
            throw new IllegalArgumentException(HashUtils.concatMessage(length, "SISD 길이가 허용 범위를 벗어났습니다: "));
        }
    }
}
