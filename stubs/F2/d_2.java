// Stands in for kotlin.NoWhenBranchMatchedException (with the merged class's kind argument).
package F2;

public final class d_2 extends kotlin.NoWhenBranchMatchedException {
    public d_2(int kind) {
    }
}
