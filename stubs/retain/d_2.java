// Stands in for Compose runtime's RetainedValuesStore under its short name (type only).
package retain;

public interface d_2 {
}
