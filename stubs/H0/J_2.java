// Stands in for a Compose UI node callback under its short name (a = run it).
package H0;

public interface J_2 {
    void a();
}
