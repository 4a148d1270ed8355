// Stands in for the androidx view-tag holder object kept under a view tag (short name).
package y1;

public final class a_2 {
}
