// Stands in for androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction under its short name.
package H0;

public enum F0_2 { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }
