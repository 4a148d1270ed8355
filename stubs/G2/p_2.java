// Stands in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under its short name.
package G2;

public final class p_2 {
    private p_2() {
    }

    public static int U(Iterable elements) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(elements, 10);
    }
}
