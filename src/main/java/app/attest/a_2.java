// ComposeViewHost's DisposableEffect (kind 0): when the host leaves the composition, its view is released.
package app.attest;

import androidx.compose.runtime.DisposableEffectScope;

public final class a_2 implements T2.c_2 {
    public final B_2 holder;
    public final int kind;

    public a_2(B_2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object h(Object scope) {
        return ((DisposableEffectScope) scope).onDispose(() -> {
            holder.release();
            return kotlin.Unit.INSTANCE;
        });
    }
}
