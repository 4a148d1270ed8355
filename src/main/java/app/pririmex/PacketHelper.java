/*
 * Helpers for Pririmex request traffic: stageOf sorts a step label into a FailureKind,
 * encodePacket turns an order action request into a wire packet through SisdCodec, and sha256Hex
 * renders a SHA-256 digest as hex.
 */
package app.pririmex;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class PacketHelper {
    public static final byte[] zeroBlock = new byte[16];

    public static final FailureKind stageOf(String label) {
        // Exact label matches are tried first. Any other label falls back to substring checks,
        // which are case-sensitive because ignoreCase is false, and a label that matches nothing
        // yields OTHER.
        if (label.equals("초기 연결")) {
            return FailureKind.CONNECTION;
        }
        if (label.equals("로그인")) {
            return FailureKind.LOGIN;
        }
        if (label.equals("업무시작")) {
            return FailureKind.WORK_START;
        }
        return (StringsKt.contains(label, "주문 목록", false) || StringsKt.contains(label, "콜 목록", false)) ? FailureKind.ORDER_LIST : FailureKind.OTHER;
    }

    public static byte[] encodePacket(PririmexOrderActionRequest request) {
        Charset charset = SisdCodec.charset;
        int code = request.type.code;
        String providerOrderId = request.providerOrderId;
        // The branch is chosen by enum ordinal rather than by constant, so reordering the request
        // type constants changes which fields each packet carries.
        int ordinal = request.type.ordinal();
        List extraContents;
        if (ordinal == 0) {
            extraContents = CollectionsKt.listOf((Object[]) new String[]{providerOrderId, request.orderStateCode, request.legalityFlag, request.packageFlag, request.truckCode});
        } else if (ordinal == 1 || ordinal == 2) {
            extraContents = CollectionsKt.listOf(providerOrderId);
        } else if (ordinal == 3) {
            extraContents = CollectionsKt.listOf((Object[]) new String[]{providerOrderId, request.cancelAvailableTime});
        } else if (ordinal == 4) {
            // The aux value is appended only when the request marks it as required; otherwise the
            // packet carries just the order id, as the ordinal 1 and 2 actions do.
            extraContents = request.completionAuxValueRequired ? CollectionsKt.listOf((Object[]) new String[]{providerOrderId, request.completionAuxValue}) : CollectionsKt.listOf(providerOrderId);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return SisdCodec.encodePacket(101, code, 0, 0, extraContents);
    }

    public static final String sha256Hex(byte[] bytes) {
        try {
            // SHA-256 yields 32 bytes, so the result is always 64 lowercase hex characters. %02x
            // keeps leading zeros and maps negative bytes into 0 to 255, so byte 0x0a becomes "0a"
            // and -1 becomes "ff".
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            // Lowercase hex, joined with empty prefix, separator and postfix.
            StringBuilder sb = new StringBuilder();
            sb.append("");
            int count = 0;
            for (byte b : digest) {
                if (++count > 1) {
                    sb.append("");
                }
                sb.append(String.format("%02x", Byte.valueOf(b)));
            }
            sb.append("");
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return lets callers write throw sneakyThrow(e), so the
        // compiler sees that path end; the method itself never returns.
        throw (T) thrown;
    }
}
