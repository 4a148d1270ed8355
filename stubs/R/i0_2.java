// Stands in for Compose runtime's MutableIntState under its short name; g = getValue.
package R;

public interface i0_2 extends a0_2<Object> {
    default Integer g() { return (Integer) getValue(); }
}
