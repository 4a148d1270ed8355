package app.common;

/** A limiter of the given kind that UpdateManager keeps; nothing in the code reads it. */
public final class RateLimiter {
    public final int kind;

    public RateLimiter(int kind) {
        this.kind = kind;
    }
}
