// Stands in for a Compose foundation bounds provider (Function0<Rect?>) under its short name; a = the bounds.
package B0;

public interface d_2 {
    n0.c_2 a();
}
