// Stands in for Compose UI's LayoutKt: Layout emits one node with a measure policy and modifier, its content inside.
package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNodeCompanion;

public final class LayoutKt {
    private LayoutKt() {}

    private static final int KEY = -1323940314;

    /** content: null, a composable Function2, or a Function3 taking scope first. */
    public static void Layout(Object content, Object scope, Modifier modifier, Object measurePolicy, Composer composer) {
        composer.startReplaceGroup(KEY);
        composer.startReusableNode();
        if (((R.H_2) composer).S) composer.createNode(ComposeUiNodeCompanion.Constructor);
        else composer.useNode();
        Updater.set(composer, ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy);
        Updater.set(composer, ComposeUiNodeCompanion.SetResolvedCompositionLocals, composer.currentCompositionLocalScope());
        Updater.set(composer, ComposeUiNodeCompanion.SetModifier, modifier);
        invoke(content, scope, composer);
        composer.end(true);
        composer.endReplaceGroup();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void invoke(Object content, Object scope, Composer composer) {
        // A composable lambda takes every arity: its block tells which form the content is written in.
        Object form = content instanceof androidx.compose.runtime.internal.ComposableLambdaImpl ? ((androidx.compose.runtime.internal.ComposableLambdaImpl) content).block : content;
        if (form instanceof kotlin.jvm.functions.Function3) ((kotlin.jvm.functions.Function3) content).invoke(scope, composer, 0);
        else if (content != null) ((kotlin.jvm.functions.Function2) content).invoke(composer, 0);
    }
}
