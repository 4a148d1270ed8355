// Stands in for Compose foundation's RowKt under another name; a = rowMeasurePolicy.
package app.layout;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;

public final class O_2 {
    private O_2() {}

    public static RowMeasurePolicy a(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
