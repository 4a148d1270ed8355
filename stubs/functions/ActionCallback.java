// Kotlin Function0 (kotlin.jvm.functions) under a name the code uses.
package functions;

public interface ActionCallback extends kotlin.jvm.functions.Function0<Object> {}
