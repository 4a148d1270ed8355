// Another name of androidx.compose.ui.semantics.SemanticsPropertiesKt (P0.u_2): properties = its delegated properties, setIndex = traversalIndex.
package semantics;

public final class SemanticsHelpers extends P0.u_2 {
    public static final a3.e_2[] properties = a;

    public static void setIndex(SemanticsReceiver receiver, int index) {
        receiver.set(SemanticsKeys.index, index);
    }
}
