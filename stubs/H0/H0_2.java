// Stands in for Compose UI's UiApplier type under its short name (the composer's applier field, read and unused).
package H0;

public interface H0_2 {}
