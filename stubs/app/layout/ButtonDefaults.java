// Stands in for Compose foundation's ColumnKt.columnMeasurePolicy under another name.
package app.layout;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

public final class ButtonDefaults {
    private ButtonDefaults() {}

    public static ColumnMeasurePolicy of(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
