// Stands in for kotlin.Result.Failure: the boxed failure that e2.x_2.r makes.
package F2;

public final class k_2 implements java.io.Serializable {
    public final Throwable a;

    public k_2(Throwable a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "Failure(" + a + ")";
    }
}
