// Stands in for Compose runtime's CompositionContext: the parent's locals, handed to a child composition (rememberCompositionContext).
package androidx.compose.runtime;

public class CompositionContext implements R.F_2 {
    public final PersistentCompositionLocalMap locals;

    public CompositionContext(PersistentCompositionLocalMap locals) {
        this.locals = locals;
    }

    public static CompositionContext remember(Composer composer) {
        Object v = composer.rememberedValue();
        PersistentCompositionLocalMap locals = composer.currentCompositionLocalScope();
        if (v == Composer.Empty || ((CompositionContext) v).locals != locals) {
            v = new CompositionContext(locals);
            composer.updateRememberedValue(v);
        }
        return (CompositionContext) v;
    }
}
