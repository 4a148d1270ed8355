// Kotlin Function1 (kotlin.jvm.functions) under a name the code uses.
package app.function;

public interface ActionDispatcher extends kotlin.jvm.functions.Function1<Object, Object> {}
