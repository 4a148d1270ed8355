/*
 * Turns a refused login's result code into a LOGIN-stage session failure that keeps both the raw
 * code and its kind.
 */
package app.pririmex;

/** The provider refused the login with a result code. */
public final class PririmexFailureException extends PririmexException {
    public final int errorCode;
    public final PririmexFailureKind failureKind;
    public final PririmexFailureKind kind;

    public PririmexFailureException(int errorCode) {
        super("인성 로그인이 거절되었습니다: " + errorCode, FailureKind.LOGIN);
        this.errorCode = errorCode;
        // An unknown code, such as 120, maps to OTHER.
        this.failureKind = PririmexFailureKind.fromLoginCode(errorCode);
        this.kind = failureKind;
    }
}
