// Stands in for the class of Compose runtime's Composer.Empty marker under its short name.
package R;

public interface c_2 {}
