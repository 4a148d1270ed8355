// Stands in for the library queue a collection listener dispatches its action to (no member is called on it).
package pointerinput;

public interface ChainHandler {}
