// Stands in for Compose material3's TextKt: Text, shown as a TextView.
package androidx.compose.material3;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ViewPolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextKt {
    private TextKt() {}

    /** Text(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style); bits 2, 4, 6 and 14 of defaults leave colour, font size, weight and max lines at their defaults. */
    public static void Text(Object text, Object modifier, Object color, Object fontSize, Object fontWeight, Object letterSpacing,
            Object decoration, Object lineHeight, Object overflow, Object softWrap, Object maxLines, Object minLines, Object style,
            Composer composer, int changed, int changed1, int defaults) {
        TextStyle ts = style instanceof TextStyle ? (TextStyle) style : null;
        long c = (defaults & 4) == 0 ? colour(color) : ColorKt.Unspecified;
        if (c == ColorKt.Unspecified && ts != null) c = ts.color;
        if (c == ColorKt.Unspecified) c = colour(composer.consume(ContentColorKt.LocalContentColor));
        long size = (defaults & 16) == 0 && fontSize instanceof Long ? (Long) fontSize : TextUnitKt.Unspecified;
        if (size == TextUnitKt.Unspecified && ts != null) size = ts.fontSize;
        Object weight = (defaults & 64) == 0 ? fontWeight : null;
        if (weight == null && ts != null) weight = ts.fontWeight;
        // A max lines of zero or less means unlimited here, where Compose rejects it;
        // letterSpacing, decoration, lineHeight, overflow, softWrap and minLines are ignored.
        int lines = (defaults & 16384) == 0 && maxLines instanceof Integer && (Integer) maxLines > 0 ? (Integer) maxLines : Integer.MAX_VALUE;
        Modifier m = modifier instanceof Modifier ? (Modifier) modifier : Modifier.Companion;
        // Weights from 600 up show as bold and all others as normal; material3 renders the exact
        // font weight.
        LayoutKt.Layout(null, null, m, new TextPolicy(String.valueOf(text), c, size,
            weight instanceof FontWeight && ((FontWeight) weight).weight >= 600, lines), composer);
    }

    static long colour(Object c) {
        if (c instanceof Color) return ((Color) c).value;
        if (c instanceof Long) return (Long) c;
        return ColorKt.Unspecified;
    }

    /** The node of one Text. */
    public static final class TextPolicy implements ViewPolicy {
        public final String text;
        final long color, fontSize;
        final boolean bold;
        final int maxLines;

        TextPolicy(String text, long color, long fontSize, boolean bold, int maxLines) {
            this.text = text;
            this.color = color;
            this.fontSize = fontSize;
            this.bold = bold;
            this.maxLines = maxLines;
        }

        @Override
        public View create(Context context) { return new TextView(context); }

        @Override
        public void update(View view) {
            TextView t = (TextView) view;
            t.setText(text);
            if (color != ColorKt.Unspecified) t.setTextColor(ColorKt.toArgb(color));
            // Em sizes are dropped here; material3 applies them too.
            if (fontSize != TextUnitKt.Unspecified && TextUnitKt.isSp(fontSize)) t.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextUnitKt.getValue(fontSize));
            t.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            t.setMaxLines(maxLines);
        }
    }
}
