// Stands in for androidx.compose.ui.layout.Measurable under its short name (e = measure).
package F0;

public interface Q_2 {
    e0_2 e(long constraints);
}
