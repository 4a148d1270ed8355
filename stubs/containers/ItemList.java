// Stands in for the list a text context menu collects its components in.
package containers;

public final class ItemList extends java.util.ArrayList<Object> {
}
