// Stands in for Compose foundation's TextContextMenuData (the items a text context menu shows) under its short name.
package E;

public interface c_2 {
}
