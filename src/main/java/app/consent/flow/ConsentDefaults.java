/*
 * Holds two constant configurations, each built with the same argument.
 */
package app.consent.flow;

import R.t_2;

public abstract class ConsentDefaults {
    public static final t_2 PRIMARY_CONFIG = new t_2(new A2.a_2(6));
    public static final t_2 SECONDARY_CONFIG = new t_2(new A2.a_2(6));
}
