/*
 * Attaches requesters to a modifier by chaining a new ContextElement onto it through c.
 */
package app.flow2;

import h0.o_2;

public abstract class FlowUtils {
    public static final o_2 withContext(o_2 modifier, BringIntoViewRequesters requesters) {
        return modifier.c(new ContextElement(requesters));
    }
}
