// Stands in for Compose runtime's Snapshot: withoutReadObservation runs a block whose state reads subscribe no composition.
package androidx.compose.runtime.snapshots;

import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;

public final class Snapshot {
    private Snapshot() {}

    public static <T> T withoutReadObservation(Function0<? extends T> block) {
        ComposerImpl outer = ComposerImpl.composing;
        ComposerImpl.composing = null;
        try {
            return block.invoke();
        } finally {
            ComposerImpl.composing = outer;
        }
    }
}
