/*
 * Supplies a state holder, plus a result provider and timeout per target.
 */
package app.consent.flow;

import F0.v_2;

public interface ConsentDependencies {
    E.c_2 getStateHolder();

    n0.c_2 getResultProvider(v_2 target);

    long getTimeoutMillis(v_2 target);
}
