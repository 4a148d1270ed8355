// The hosted view's spec for ComposeViewHost: g is the composition key it was made under.
package app.attest;

public final class A_2 {
    public final int g;

    public A_2(int g) {
        this.g = g;
    }
}
