// Stands in for Compose runtime's CompositionLocal: a key whose value comes from the nearest provider or its default factory.
package androidx.compose.runtime;

public class CompositionLocal implements R.W0_2, runtime.CompositionLocalKey {
    private final Object defaultFactory;
    private Object defaultValue;
    private boolean made;

    public CompositionLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public synchronized Object getDefaultValue() {
        if (!made) {
            defaultValue = defaultFactory == null ? null : ((kotlin.jvm.functions.Function0<?>) defaultFactory).invoke();
            made = true;
        }
        return defaultValue;
    }
}
