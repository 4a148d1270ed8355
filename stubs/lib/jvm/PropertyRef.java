// kotlin.jvm.internal.PropertyReference1Impl under a name the code uses; subclasses supply get(Object).
package lib.jvm;

import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class PropertyRef extends PropertyReference1Impl {
    protected PropertyRef(Class<?> owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
