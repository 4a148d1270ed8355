// Kotlin Function0 (kotlin.jvm.functions) under a name the code uses.
package app.functions;

public interface ActionCallback extends kotlin.jvm.functions.Function0<Object> {
    Object get();

    @Override
    default Object invoke() { return get(); }
}
