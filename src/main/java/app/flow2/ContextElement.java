/*
 * Wraps one BringIntoViewRequesters value as an element whose equality and hash depend only on
 * that value. d builds a BringIntoViewRequesterNode holding the requester. f rebinds an existing
 * node: it passes the node to j on the old requester's requests, then to b on the new one's, and
 * then stores the new requester on it.
 */
package app.flow2;

import H0.a0_2;

import h0.n_2;

import kotlin.jvm.internal.Intrinsics;

final class ContextElement extends a0_2 {
    public final BringIntoViewRequesters context;

    public ContextElement(BringIntoViewRequesters requesters) {
        this.context = requesters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextElement)) {
            return false;
        }
        return Intrinsics.areEqual(this.context, ((ContextElement) obj).context);
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }

    @Override
    public final n_2 d() {
        BringIntoViewRequesterNode node = new BringIntoViewRequesterNode();
        node.requester = this.context;
        return node;
    }

    @Override
    public final void f(n_2 updated) {
        BringIntoViewRequesterNode node = (BringIntoViewRequesterNode) updated;
        BringIntoViewRequesters previous = node.requester;
        if (previous != null) {
            previous.requests.j(node);
        }
        BringIntoViewRequesters current = this.context;
        if (current != null) {
            current.requests.b(node);
        }
        // The node's requester is replaced only at the end, so the old value can still be read
        // above; either side may be null, which skips its call.
        node.requester = current;
    }
}
