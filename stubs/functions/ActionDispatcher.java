// Kotlin Function1 (kotlin.jvm.functions) under a name the code uses.
package functions;

public interface ActionDispatcher extends kotlin.jvm.functions.Function1<Object, Object> {}
