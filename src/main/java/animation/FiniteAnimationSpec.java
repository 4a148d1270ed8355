/*
 * Makes every implementing spec report itself as finite by default.
 */
package animation;

public interface FiniteAnimationSpec extends VectorizedAnimationSpec {
    @Override // VectorizedAnimationSpec
    default boolean isInfinite() {
        return false;
    }
}
