// Marker type that a listener interface of the code extends (a Kotlin function type in the library).
package view;

public interface ViewState {}
