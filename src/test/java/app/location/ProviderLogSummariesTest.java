/*
 * Checks that ProviderLogSummaries.summarizeError renders an endpoint and an exception as one
 * key=value line with endpoint, kind, phase and login code. When the error carries a collection
 * result, extra snapshot flags are added to the line.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import app.pririmex.FailureKind;
import app.pririmex.PririmexException;
import app.pririmex.PririmexFailureException;
import app.pririmex.PririmexLiveCollectionResult;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ProviderLogSummariesTest {
    @Test
    public void summarizesTheCauseChainInAFixedVocabulary() {
        assertEquals("endpoint=KOREA kind=WORK_START_REQUIRED phase=UNKNOWN login_code=NONE",
                ProviderLogSummaries.summarizeError("KOREA", new IOException(new ProviderInvalidStateException("x"))));
        assertEquals("endpoint=WOORI kind=LOGIN_ACCOUNT_INACTIVE phase=LOGIN login_code=137",
                ProviderLogSummaries.summarizeError("WOORI", new PririmexFailureException(137)));
        // The lower-case endpoint is reported as UNKNOWN rather than upper-cased. The timeout kind
        // comes from the socket timeout cause, while the phase comes from the outer exception.
        assertEquals("endpoint=UNKNOWN kind=TIMEOUT phase=ORDER_LIST login_code=NONE",
                ProviderLogSummaries.summarizeError("korea", new PririmexException("list", FailureKind.ORDER_LIST, new SocketTimeoutException())));
        assertEquals("endpoint=KOREA kind=CONFIGURATION phase=UNKNOWN login_code=NONE",
                ProviderLogSummaries.summarizeError("KOREA", new ProviderStateException("PROVIDER_ACCOUNT_UNAVAILABLE")));
        PririmexLiveCollectionResult silent = new PririmexLiveCollectionResult(new ArrayList(), List.of(), null, false, true, false, null);
        // The three Y/N flags mirror the false, true, false booleans passed to the result that the
        // exception carries.
        assertEquals("endpoint=KOREA kind=SNAPSHOT phase=UNKNOWN login_code=NONE snapshot_responded=N work_start_requested=Y work_start_prompt=N",
                ProviderLogSummaries.summarizeError("KOREA", new ProviderReplyUnavailableException(silent)));
    }
}
