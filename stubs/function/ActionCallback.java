// Kotlin Function0 (kotlin.jvm.functions) under a name the code uses; also an app.util.ActionCallback, as the code passes one for the other.
package function;

public interface ActionCallback extends app.util.ActionCallback {}
