// Stands in for androidx.compose.ui.platform.InspectionModeKt (LocalInspectionMode, default false).
package components;

public final class PreviewFlags {
    public static final runtime.StaticLocal localFlag = new runtime.StaticLocal((kotlin.jvm.functions.Function0<Object>) () -> Boolean.FALSE);
}
