// kotlin.jvm.internal.FunctionBase under a name the code uses.
package app.runtime;

public interface FunctionBase extends kotlin.jvm.internal.FunctionBase<Object> {}
