// Stands in for the Compose type that ListFactory's unit lambda (built with a LazyListScope) takes; only cast to.
package app.motion;

public interface P_2 {}
