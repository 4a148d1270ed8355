// Stands in for a Compose foundation merged lambda class under its short name: kind selects the body, value is what it captured.
package B;

public final class K_2 {
    public final int kind;
    public final Object value;

    public K_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
