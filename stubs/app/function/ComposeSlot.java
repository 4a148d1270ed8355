// Kotlin Function3 (kotlin.jvm.functions) under a name the code uses.
package app.function;

public interface ComposeSlot extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {}
