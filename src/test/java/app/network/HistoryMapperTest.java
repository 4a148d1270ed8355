/*
 * Checks that HistoryMapper.h accepts an upload response only when its results match the submitted
 * keys one for one. Each key must be answered once, with none missing and none repeated. A code
 * that is only whitespace is read back as null.
 */
package app.network;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.LinkedHashSet;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryMapperTest {
    @Test
    public void uploadResultsMustAnswerExactlyTheSubmittedRows() throws JSONException {
        // The two submitted keys pair refs a1 and a2 with revision 1, the same values each JSON
        // result carries.
        LinkedHashSet keys = new LinkedHashSet();
        keys.add(new F2.i_2("a1", 1));
        keys.add(new F2.i_2("a2", 1));
        JSONObject first = new JSONObject().put("attemptRef", "a1").put("revision", 1).put("status", "ACCEPTED");
        JSONObject second = new JSONObject().put("attemptRef", "a2").put("revision", 1).put("status", "DUPLICATE").put("code", " ");
        List results = (List) new HistoryMapper(keys, 0).h(new JSONObject().put("results", new JSONArray().put(first).put(second)));
        assertNull(((OrderHistoryUploadResult) results.get(1)).code);
        // A repeated a1 answer leaves a2 unanswered, and the next case drops a2 outright; both
        // throw JSONException.
        assertThrows(JSONException.class, () -> new HistoryMapper(keys, 0).h(new JSONObject().put("results", new JSONArray().put(first).put(first))));
        assertThrows(JSONException.class, () -> new HistoryMapper(keys, 0).h(new JSONObject().put("results", new JSONArray().put(first))));
    }
}
