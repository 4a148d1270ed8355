// Stands in for WorkManager's WorkGenerationalId under its short name: a work id and its generation, compared by both.
package l2;

public final class j_2 {
    public final String a;
    public final int b;

    public j_2(String a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j_2 && java.util.Objects.equals(a, ((j_2) o).a) && b == ((j_2) o).b;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(a) * 31 + b;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + a + ", generation=" + b + ")";
    }
}
