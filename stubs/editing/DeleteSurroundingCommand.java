// Stands in for androidx.compose.ui.text.input.DeleteSurroundingTextCommand: code units to delete before and after the cursor.
package editing;

public final class DeleteSurroundingCommand implements EditAction {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    /**
     * Negative lengths are accepted here, while Compose's class throws IllegalArgumentException
     * for them.
     */
    public DeleteSurroundingCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeleteSurroundingCommand && ((DeleteSurroundingCommand) o).lengthBeforeCursor == lengthBeforeCursor
                && ((DeleteSurroundingCommand) o).lengthAfterCursor == lengthAfterCursor;
    }

    @Override
    public int hashCode() {
        return lengthBeforeCursor * 31 + lengthAfterCursor;
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + lengthBeforeCursor + ", lengthAfterCursor=" + lengthAfterCursor + ")";
    }
}
