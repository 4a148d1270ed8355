// Stands in for Compose foundation's RowMeasurePolicy type under its short name.
package u;

public interface P_2 extends app.layout.P_2 {}
