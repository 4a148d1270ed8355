// Kotlin Function1 (kotlin.jvm.functions) under a name the code uses.
package lib.functions;

public interface ActionDispatcher extends kotlin.jvm.functions.Function1<Object, Object> {
    Object dispatch(Object p1);

    @Override
    default Object invoke(Object p1) { return dispatch(p1); }
}
