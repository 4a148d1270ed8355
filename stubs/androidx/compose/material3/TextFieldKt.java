// Stands in for Compose material3's TextFieldKt / OutlinedTextFieldKt: its label above an EditText that reports each edit to onValueChange.
package androidx.compose.material3;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ViewPolicy;

public final class TextFieldKt {
    private TextFieldKt() {}

    public static void OutlinedTextField(String value, Object onValueChange, Object modifier, boolean enabled, Object label,
            boolean singleLine, Composer composer) {
        Modifier m = modifier instanceof Modifier ? (Modifier) modifier : Modifier.Companion;
        composer.startReplaceGroup(-1040282720);
        // The label sits above the field in a column and no outline is drawn, unlike material3,
        // which floats the label inside the outlined border.
        LayoutKt.Layout((kotlin.jvm.functions.Function2<Object, Object, Object>) (c, f) -> {
            Composer inner = (Composer) c;
            inner.startReplaceGroup(label == null ? 0 : 1);
            LayoutKt.invoke(label, null, inner);
            inner.endReplaceGroup();
            LayoutKt.Layout(null, null, Modifier.Companion, new FieldPolicy(value, onValueChange, enabled, singleLine), inner);
            return null;
        }, null, m, new ColumnMeasurePolicy(null, null), composer);
        composer.endReplaceGroup();
    }

    public static final class FieldPolicy implements ViewPolicy {
        final String value;
        final Object onValueChange;
        final boolean enabled, singleLine;

        FieldPolicy(String value, Object onValueChange, boolean enabled, boolean singleLine) {
            this.value = value == null ? "" : value;
            this.onValueChange = onValueChange;
            this.enabled = enabled;
            this.singleLine = singleLine;
        }

        @Override
        public View create(Context context) { return new Field(context); }

        @Override
        public void update(View view) {
            Field f = (Field) view;
            f.policy = this;
            f.setEnabled(enabled);
            // Setting the field up (Android re-sets the text on a single-line input type) reports no input.
            f.quiet = true;
            f.setInputType(singleLine ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            if (!value.contentEquals(f.getText())) {
                f.setText(value);
                f.setSelection(value.length());
            }
            f.quiet = false;
        }
    }

    /** The EditText of a text field; an edit goes to the current field's onValueChange, and the shown text follows the composed value. */
    static final class Field extends EditText {
        FieldPolicy policy;
        boolean quiet;

        Field(Context context) {
            super(context);
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    if (quiet || policy == null || policy.onValueChange == null) return;
                    String text = s.toString();
                    if (!text.equals(policy.value))
                        ((kotlin.jvm.functions.Function1<Object, ?>) policy.onValueChange).invoke(text);
                }
            });
        }
    }
}
