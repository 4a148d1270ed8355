// Stands in for the library type a collection listener is handed its services as (no member is called on it).
package registry;

public interface ServiceRegistry {}
