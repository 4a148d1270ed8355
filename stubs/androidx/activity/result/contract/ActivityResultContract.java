// Stands in for androidx.activity's ActivityResultContract (input I, output O).
package androidx.activity.result.contract;

public abstract class ActivityResultContract<I, O> {}
