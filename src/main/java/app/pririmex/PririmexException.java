package app.pririmex;

import java.io.IOException;

/** A provider session failure, with the step it happened in. */
public class PririmexException extends IOException {
    public final FailureKind detail;
    public final FailureKind stage;

    public PririmexException(String message, FailureKind kind) {
        this(message, kind, null);
    }

    public PririmexException(String message, FailureKind kind, Throwable cause) {
        super(message, cause);
        this.detail = kind;
        this.stage = kind;
    }
}
