// Stands in for Compose runtime's MutableState (as mutableStateOf returns it) under its short name.
package R;

public interface l0_2<T> extends a0_2<T> {}
