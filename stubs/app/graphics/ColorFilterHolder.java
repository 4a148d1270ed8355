// Stands in for compose-ui's ColorFilter as a type.
package app.graphics;

public class ColorFilterHolder {
}
