// Kotlin Function0 (kotlin.jvm.functions) under a name the code uses.
package app.function;

public interface ActionCallback extends kotlin.jvm.functions.Function0<Object> {}
