// Kotlin Function2 (kotlin.jvm.functions) under a name the code uses.
package function;

public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
