// Stands in for Compose runtime's ComposableLambdaImpl under its short name.
package b0;

public class f_2 extends androidx.compose.runtime.internal.ComposableLambdaImpl {
    public f_2(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
