// Stands in for androidx.compose.ui.text.font.FontWeight under its short name (h = Bold, i = ExtraBold).
package W0;

public final class k_2 extends androidx.compose.ui.text.font.FontWeight {
    public static final k_2 h = new k_2(700);
    public static final k_2 i = new k_2(800);

    public k_2(int weight) {
        super(weight);
    }
}
