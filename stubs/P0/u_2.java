// Stands in for androidx.compose.ui.semantics.SemanticsPropertiesKt under its short name (a = its delegated properties).
package P0;

public class u_2 {
    public static final a3.e_2[] a = {new Property("stateDescription"), new Property("role"), new Property("testTag"),
            new Property("focused"), new Property("isContainer"), new Property("isTraversalGroup")};

    /** A property of SemanticsPropertyReceiver, as a reference. */
    static final class Property extends kotlin.jvm.internal.MutablePropertyReference1Impl implements a3.e_2 {
        Property(String name) {
            super(w_2.class, name, "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "()Ljava/lang/Object;", 0);
        }
    }
}
