// Kotlin Function0 (kotlin.jvm.functions) under a name the code uses; it is also a
// function.ActionCallback, and invoke is call.
package lib.functions;

public interface ActionCallback extends function.ActionCallback {
    Object call();

    @Override
    default Object invoke() { return call(); }
}
