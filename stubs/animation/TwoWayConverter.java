// Stands in for androidx.compose.animation.core.TwoWayConverterImpl: a = value to vector, b = vector to value.
package animation;

public final class TwoWayConverter {
    public final T2.c_2 a;
    public final T2.c_2 b;

    public TwoWayConverter(T2.c_2 convertToVector, T2.c_2 convertFromVector) {
        this.a = convertToVector;
        this.b = convertFromVector;
    }
}
