/*
 * Contract for an action run with injected dependencies and one input.
 */
package app.consent.flow;

import L2.i_2;

public interface ConsentAction {
    Object invokeWith(ConsentDependencies dependencies, i_2 input);
}
