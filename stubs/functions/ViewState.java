// Kotlin Function5 (kotlin.jvm.functions) under a name the code uses.
package functions;

public interface ViewState extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {}
