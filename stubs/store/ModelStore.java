// Stands in for androidx.lifecycle.ViewModelStore: view models by key.
package store;

import androidx.lifecycle.ViewModel;
import java.util.LinkedHashMap;
import java.util.Map;

public class ModelStore {
    public final Map<String, ViewModel> models = new LinkedHashMap<>();
}
