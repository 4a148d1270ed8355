// Stands in for androidx.compose.ui.layout.OnGloballyPositionedModifierKt under its short name (k = onGloballyPositioned).
package F0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedElement;

public final class y_2 {
    @SuppressWarnings("unchecked")
    public static h0.o_2 k(Modifier modifier, kotlin.jvm.functions.Function1<?, ?> onGloballyPositioned) {
        return (h0.o_2) modifier.then(new OnGloballyPositionedElement((kotlin.jvm.functions.Function1<Object, ?>) onGloballyPositioned));
    }
}
