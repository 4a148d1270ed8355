/*
 * Chooses start or end address fields; routeAddress depends on this declaration order.
 */
package app.ui;

public enum RoutePointType {
    PICKUP,
    DESTINATION
}
