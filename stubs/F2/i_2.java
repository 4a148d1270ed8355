// Stands in for kotlin.Pair (a value pair compared by both parts).
package F2;

import java.util.Objects;

public final class i_2 implements java.io.Serializable {
    public final Object first;
    public final Object second;

    public i_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && Objects.equals(first, ((i_2) o).first) && Objects.equals(second, ((i_2) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
