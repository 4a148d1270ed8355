// Stands in for Compose runtime's RecomposeScopeImpl; the restart block is kept but the whole content recomposes instead.
package androidx.compose.runtime;

public class RecomposeScopeImpl extends runtime.RestartScope {
    public Object updateBlock;
}
