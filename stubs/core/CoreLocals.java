// Stands in for a material3 composition local whose default is null.
package core;

public final class CoreLocals {
    public static final runtime.StaticLocal localDefault = new runtime.StaticLocal(null);
}
