// Stands in for the flatbuffers Utf8 default codec holder that every flatbuffer Table sets up once.
package pool;

public final class ObjectPool {
    public static ObjectPool instance;
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
