// Stands in for androidx.compose.material3.ContentColorKt under its short name (a = LocalContentColor).
package O;

public final class C_2 {
    public static final R.t_2 a = androidx.compose.material3.ContentColorKt.LocalContentColor;
}
