// Stands in for Compose material3's ProgressIndicatorKt under its short name (a = LinearProgressIndicator).
package O;

public final class l0_2 {
    private l0_2() {}

    public static void a(Object modifier, long color, long trackColor, int strokeCap, float gap,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.material3.ProgressIndicatorKt.LinearProgressIndicator(modifier, composer);
    }
}
