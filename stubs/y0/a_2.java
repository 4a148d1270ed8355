// Stands in for a pointer-input axis setting under its short name (a: 1 = x axis only, 2 = y axis only, else both).
package y0;

public final class a_2 {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }
}
