// ComposeViewHost's saveable initialiser: a new id for the hosted view's state (f).
package app.attest;

import java.util.UUID;

public final class e_2 implements T2.a_2 {
    public static final e_2 f = new e_2();

    @Override
    public Object a() {
        return UUID.randomUUID();
    }
}
