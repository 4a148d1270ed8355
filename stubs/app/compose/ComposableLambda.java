// Stands in for Compose runtime's ComposableLambdaImpl under another name.
package app.compose;

public class ComposableLambda extends b0.f_2 {
    public ComposableLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
