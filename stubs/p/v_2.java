// Stands in for a Compose foundation constants holder under its short name.
package p;

public final class v_2 {
    public static final int a = 0;
}
