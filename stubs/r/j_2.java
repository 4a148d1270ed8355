// Stands in for the Compose foundation node that answers bring-into-view requests; only its type is used here.
package r;

public abstract class j_2 {
}
