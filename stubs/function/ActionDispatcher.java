// Kotlin Function1 (kotlin.jvm.functions) under a name the code uses; it is also a
// lib.functions.ActionDispatcher, whose dispatch is invoke.
package function;

public interface ActionDispatcher extends lib.functions.ActionDispatcher {
    @Override
    Object invoke(Object p1);

    @Override
    default Object dispatch(Object p1) { return invoke(p1); }
}
