// Stands in for Compose runtime's RecomposeScopeImpl (ScopeUpdateScope) under its short name; d = the restart block.
package R;

public class u0_2 {
    public Object d;
}
