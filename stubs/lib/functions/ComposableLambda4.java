// Kotlin Function4 (kotlin.jvm.functions) under a name the code uses.
package lib.functions;

public interface ComposableLambda4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {}
