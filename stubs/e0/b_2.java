// Stands in for Compose runtime's SaverScope under its short name (the savers here only take it).
package e0;

public interface b_2 {
}
