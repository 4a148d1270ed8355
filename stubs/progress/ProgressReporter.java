// The download size cap (W2.a_2.I) under the name the installer calls it by.
package progress;

public final class ProgressReporter {
    private ProgressReporter() {
    }

    public static void reportProgress(long size) {
        W2.a_2.I(size);
    }
}
