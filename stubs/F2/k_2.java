// Stands in for kotlin.Result.Failure under its short name: the one failure box that every Result helper makes
// (e2.x_2.r, core.Result.createFailure), so it passes the code's instanceof checks under both names.
package F2;

public final class k_2 extends base.Failure {
    public final Throwable a;

    public k_2(Throwable a) {
        super(a);
        this.a = a;
    }
}
