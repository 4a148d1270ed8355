/*
 * A modifier node that walks nodes keyed by TraversalKey.INSTANCE with a fresh NodeLambdas
 * callback, kind 29 on attach and kind 28 each time semantics are applied.
 */
package ui.dialog;

import modifier.NodeBase;

import nodes.NodeTraversal;

import nodes.SemanticsProvider;

import semantics.SemanticsReceiver;

import app.core.NodeLambdas;

public final class DialogNode extends NodeBase implements SemanticsProvider {
  public NodeLambdas callback;

  @Override
  public final void onAttach() {
    NodeLambdas slot = new NodeLambdas(29);
    NodeTraversal.traverse(this, TraversalKey.INSTANCE, slot);
  }

  @Override
  public final void applySemantics(SemanticsReceiver state) {
    NodeLambdas slot = new NodeLambdas(28);
    NodeTraversal.traverse(this, TraversalKey.INSTANCE, slot);
    // getClass throws NullPointerException if callback was never assigned.
    this.callback.getClass();
  }
}
