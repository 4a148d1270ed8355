// Stands in for Compose's SaveableStateHolderImpl under its short name; d() is saveAll(): the states kept per key.
package app.motion;

import java.util.LinkedHashMap;
import java.util.Map;

public final class N_2 {
    public final Map<Object, Map<String, java.util.List<Object>>> savedStates;

    public N_2(Map<Object, Map<String, java.util.List<Object>>> savedStates) {
        this.savedStates = savedStates;
    }

    public Map d() {
        return new LinkedHashMap<>(savedStates);
    }
}
