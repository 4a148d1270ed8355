// Stands in for Compose UI's ComposeUiNode; its Companion holds the constructor and setters (ComposeUiNodeCompanion).
package androidx.compose.ui.node;

public interface ComposeUiNode {
    Object Companion = ComposeUiNodeCompanion.class;
}
