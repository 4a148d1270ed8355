// Stands in for androidx.compose.ui.text.input.TextFieldValue (type only).
package editing;

public class EditValue {
}
