// Stands in for androidx.compose.ui.semantics.SemanticsConfiguration under its short name (a = set).
package P0;

import java.util.LinkedHashMap;
import java.util.Map;

public class w_2 {
    public final Map<v_2, Object> props = new LinkedHashMap<>();

    public void a(v_2 key, Object value) {
        props.put(key, value);
    }
}
