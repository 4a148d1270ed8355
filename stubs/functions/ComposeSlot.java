// Kotlin Function3 (kotlin.jvm.functions) under a name the code uses.
package functions;

public interface ComposeSlot extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object render(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) { return render(p1, p2, p3); }
}
