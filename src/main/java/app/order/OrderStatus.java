/*
 * Five states held in Order.status and compared by identity there.
 */
package app.order;

public enum OrderStatus {
    NEW,
    IN_PROGRESS,
    COMPLETED,
    CANCELLED,
    UNKNOWN
}
