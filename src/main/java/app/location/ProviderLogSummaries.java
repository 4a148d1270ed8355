/*
 * Turns a failure into one space-separated log line built from bounded tokens. summarizeError
 * walks the cause chain once, then picks a category, a phase and a login code. It adds optional
 * frame details from the first response-format failure and optional reply details, dropping empty
 * pieces before joining. Endpoints outside KOREA and WOORI print as UNKNOWN, and codes missing
 * from the three allow lists print as OTHER through codeOrOther. yesNo and yesNoAt map flags to Y,
 * N or UNKNOWN.
 */
package app.location;

import app.pririmex.FailureKind;
import app.pririmex.PririmexException;
import app.pririmex.PririmexFailureException;
import app.pririmex.PririmexMidasEnvelopeLengths;
import app.pririmex.PririmexResponseFormatException;
import app.pririmex.SisdPacket;
import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ProviderLogSummaries {
    /**
     * Allow list for the response-format status code printed as frame_proto.
     */
    public static final Set protocolCodes = SetsKt.setOf(new Integer[]{102, 111, 129, 187, 199, 208, 290, 292, 308, 309, 310});
    /**
     * Allow list for the error code printed as frame_command.
     */
    public static final Set commandCodes = SetsKt.setOf(new Integer[]{101, 102, 103, 104, 105, 106});
    /**
     * Allow list for the login failure code printed as login_code.
     */
    public static final Set loginCodes = SetsKt.setOf(new Integer[]{101, 134, 137, 138, 139});

    public static final String summarizeError(String endpointId, Throwable error) {
        String endpoint = endpointId;
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        Intrinsics.checkNotNullParameter(error, "error");
        // Cause chain, at most 16 deep, stopping at the first repeated throwable.
        Set seen = Collections.newSetFromMap(new IdentityHashMap());
        ArrayList chain = new ArrayList();
        // The identity set stops a cyclic cause chain at its first repeat, regardless of equals
        // overrides. The size check keeps a deep chain to 16 entries.
        for (Throwable cause = error; cause != null && chain.size() < 16 && seen.add(cause); cause = cause.getCause()) {
            chain.add(cause);
        }
        ArrayList failures = new ArrayList();
        for (Object cause : chain) {
            if (cause instanceof PririmexFailureException) {
                failures.add(cause);
            }
        }
        // The outermost login failure drives both the LOGIN_ category and login_code.
        PririmexFailureException failureException = (PririmexFailureException) CollectionsKt.firstOrNull(failures);
        ArrayList pririmexErrors = new ArrayList();
        for (Object cause : chain) {
            if (cause instanceof PririmexException) {
                pririmexErrors.add(cause);
            }
        }
        FailureKind failureKind = null;
        // The phase comes from the first PririmexException, outermost first, whose detail is
        // non-null.
        for (Object pririmexError : pririmexErrors) {
            failureKind = ((PririmexException) pririmexError).detail;
            if (failureKind != null) {
                break;
            }
        }
        String phase;
        // If there is no PririmexException in the chain, or every one has a null detail, the phase
        // is UNKNOWN.
        if (failureKind == null || (phase = failureKind.name()) == null) {
            phase = "UNKNOWN";
        }
        // Categories are tried by type in a fixed order, and each scan covers the whole chain, so
        // this order decides the result rather than nesting depth. Example: an IOException
        // wrapping a SocketTimeoutException yields TIMEOUT, not IO, because SocketTimeoutException
        // is an IOException and is checked first.
        String category = null;
        for (Object cause : chain) {
            if (cause instanceof ProviderInvalidStateException) {
                category = "WORK_START_REQUIRED";
                break;
            }
        }
        // A ProviderInvalidStateException anywhere in the chain outranks a login failure, and a
        // login failure outranks every remaining type.
        if (category == null) {
            if (failureException != null) {
                category = "LOGIN_" + failureException.failureKind.name();
            } else {
                for (Object cause : chain) {
                    if (cause instanceof ProviderReplyException) {
                        category = "SNAPSHOT";
                        break;
                    }
                }
                if (category == null) {
                    for (Object cause : chain) {
                        if (cause instanceof ConnectException) {
                            category = "CONNECT";
                            break;
                        }
                    }
                }
                if (category == null) {
                    for (Object cause : chain) {
                        if (cause instanceof SocketTimeoutException) {
                            category = "TIMEOUT";
                            break;
                        }
                    }
                }
                if (category == null) {
                    for (Object cause : chain) {
                        if (cause instanceof EOFException) {
                            category = "EOF";
                            break;
                        }
                    }
                }
                if (category == null) {
                    for (Object cause : chain) {
                        // Subclasses of IllegalArgumentException, such as NumberFormatException,
                        // also land in FORMAT.
                        if (cause instanceof IllegalArgumentException) {
                            category = "FORMAT";
                            break;
                        }
                    }
                }
                if (category == null) {
                    for (Object cause : chain) {
                        if (cause instanceof ProviderStateException) {
                            category = "CONFIGURATION";
                            break;
                        }
                    }
                }
                if (category == null) {
                    for (Object cause : chain) {
                        // IO takes any IOException not matched by an earlier check; anything left
                        // after that becomes OTHER.
                        if (cause instanceof IOException) {
                            category = "IO";
                            break;
                        }
                    }
                }
                if (category == null) {
                    category = "OTHER";
                }
            }
        }
        // The comparison is case-sensitive, so "korea" is logged as UNKNOWN.
        if (!endpointId.equals("KOREA") && !endpointId.equals("WOORI")) {
            endpoint = "UNKNOWN";
        }
        String loginCode;
        // codeOrOther returns a code or OTHER and never null, so NONE appears only when the chain
        // has no login failure. Example: error code 137 prints as "137", and 140 prints as OTHER.
        if (failureException == null || (loginCode = codeOrOther(failureException.errorCode, loginCodes)) == null) {
            loginCode = "NONE";
        }
        ArrayList formatErrors = new ArrayList();
        for (Object cause : chain) {
            if (cause instanceof PririmexResponseFormatException) {
                formatErrors.add(cause);
            }
        }
        PririmexResponseFormatException formatException = (PririmexResponseFormatException) CollectionsKt.firstOrNull(formatErrors);
        String frameSummary;
        if (formatException != null) {
            PririmexMidasEnvelopeLengths detail = formatException.detail;
            String lengthSummary;
            if (detail != null) {
                int packetLength = detail.packetBytes;
                // Lengths from 0 through 1048576 print as numbers. Negative or larger values, such
                // as -1 or 2000000, print as OTHER.
                String valueOf = (packetLength >= 0 && packetLength < 1048577) ? String.valueOf(packetLength) : "OTHER";
                int bodyLength = detail.bodyBytes;
                String valueOf2 = (bodyLength >= 0 && bodyLength < 1048577) ? String.valueOf(bodyLength) : "OTHER";
                String valueOf3 = "OTHER";
                Integer num = detail.alternateBodyBytes;
                // A missing alternate length prints as NONE, and an out-of-range one prints as
                // OTHER.
                if (num != null) {
                    int alternateLength = num.intValue();
                    if (alternateLength >= 0 && alternateLength < 1048577) {
                        valueOf3 = String.valueOf(alternateLength);
                    }
                    if (valueOf3 == null) {
                        valueOf3 = "NONE";
                    }
                } else {
                    valueOf3 = "NONE";
                }
                lengthSummary = "frame_outer_bytes=" + valueOf + " frame_inner_bytes=" + valueOf2 + " frame_alt_inner_bytes=" + valueOf3;
            } else {
                lengthSummary = null;
            }
            // Without envelope lengths the length part is empty, and the filter below removes it.
            if (lengthSummary == null) {
                lengthSummary = "";
            }
            String stage = formatException.stage.name();
            Integer num2 = formatException.statusCode;
            String protoCode;
            // A missing status code prints as NONE, and one outside protocolCodes prints as OTHER.
            if (num2 == null || (protoCode = codeOrOther(num2.intValue(), protocolCodes)) == null) {
                protoCode = "NONE";
            }
            String yesNo = yesNo(formatException.encryptedProto);
            String yesNo2 = yesNo(formatException.seedAdjusted);
            String name = formatException.sessionPolicy.name();
            String commandCode = "NONE";
            Integer num3 = formatException.errorCode;
            if (num3 != null) {
                String codeOrOther2 = codeOrOther(num3.intValue(), commandCodes);
                if (codeOrOther2 != null) {
                    commandCode = codeOrOther2;
                }
            }
            // Empty parts are dropped before joining, so the line never carries a doubled or
            // trailing space.
            Iterable frameParts = ArraysKt.asIterable(new String[]{"frame_stage=" + stage + " frame_proto=" + protoCode + " frame_midas=" + yesNo + " frame_seed_adjust=" + yesNo2 + " frame_policy=" + name + " frame_command=" + commandCode, lengthSummary});
            ArrayList nonEmptyFrameParts = new ArrayList();
            for (Object part : frameParts) {
                if (((String) part).length() > 0) {
                    nonEmptyFrameParts.add(part);
                }
            }
            // A limit of -1 means no truncation; the parts are joined with single spaces.
            frameSummary = CollectionsKt.joinToString(nonEmptyFrameParts, " ", "", "", -1, "...", null);
        } else {
            frameSummary = null;
        }
        if (frameSummary == null) {
            frameSummary = "";
        }
        ArrayList replyErrors = new ArrayList();
        for (Object cause : chain) {
            if (cause instanceof ProviderReplyException) {
                replyErrors.add(cause);
            }
        }
        ProviderReplyException replyException = (ProviderReplyException) CollectionsKt.firstOrNull(replyErrors);
        // Reply details are appended exactly as the first ProviderReplyException holds them, with
        // no allow-list mapping.
        String details = replyException != null ? replyException.details : null;
        if (details == null) {
            details = "";
        }
        // Example: a bare SocketTimeoutException for KOREA yields "endpoint=KOREA kind=TIMEOUT
        // phase=UNKNOWN login_code=NONE" with nothing appended.
        Iterable parts = ArraysKt.asIterable(new String[]{"endpoint=" + endpoint + " kind=" + category + " phase=" + phase + " login_code=" + loginCode, frameSummary, details});
        ArrayList nonEmptyParts = new ArrayList();
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                nonEmptyParts.add(part);
            }
        }
        return CollectionsKt.joinToString(nonEmptyParts, " ", "", "", -1, "...", null);
    }

    /**
     * Null maps to UNKNOWN rather than N, so an unknown flag stays distinguishable from a false
     * one.
     */
    public static final String yesNo(Boolean value) {
        if (Intrinsics.areEqual(value, Boolean.TRUE)) {
            return "Y";
        }
        if (Intrinsics.areEqual(value, Boolean.FALSE)) {
            return "N";
        }
        if (value != null) {
            throw new F2.d_2(0);
        }
        return "UNKNOWN";
    }

    public static final String codeOrOther(int code, Set allowedCodes) {
        // Example: 102 checked against protocolCodes gives "102", while 103 gives OTHER.
        return allowedCodes.contains(Integer.valueOf(code)) ? String.valueOf(code) : "OTHER";
    }

    /**
     * Reads the field at index, then trims and uppercases it. A null packet, null fields or an
     * out-of-range index gives UNKNOWN.
     */
    public static final String yesNoAt(SisdPacket packet, int index) {
        List fields;
        String it;
        String value;
        if (packet != null && (fields = packet.fields) != null && (value = (String) CollectionsKt.getOrNull(fields, index)) != null
                && (it = StringsKt.trim(value).toString()) != null) {
            value = it.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(value, "toUpperCase(...)");
        } else {
            value = null;
        }
        // Only an exact Y or N survives, so " y " becomes Y but "YES" becomes UNKNOWN.
        return Intrinsics.areEqual(value, "Y") ? "Y" : Intrinsics.areEqual(value, "N") ? "N" : "UNKNOWN";
    }
}
