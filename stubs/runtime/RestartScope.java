// Stands in for Compose runtime's RecomposeScopeImpl under another name; restartAction = the restart block.
package runtime;

public class RestartScope extends R.u0_2 {
    public Object restartAction;
}
