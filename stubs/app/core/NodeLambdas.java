// Stands in for a merged Compose lambda class under its project name; kind 27 is the empty semantics block
// (semantics(mergeDescendants = true) {}), the only kind whose body the files show.
package app.core;

public final class NodeLambdas implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;

    public NodeLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind != 27) throw new IllegalStateException("unknown kind " + kind);
        return kotlin.Unit.INSTANCE;
    }
}
