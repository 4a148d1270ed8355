// Stands in for Compose ui's LayoutDirection.
package app.metrics;

public enum LayoutSide {
    Ltr,
    Rtl
}
