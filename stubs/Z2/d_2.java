// Stands in for kotlin.ranges.IntProgression; its iterator exposes hasNext as field f (Z2.c_2).
package Z2;

public class d_2 extends kotlin.ranges.IntProgression {
    public d_2(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public c_2 iterator() {
        return new c_2(getFirst(), getLast(), getStep());
    }
}
