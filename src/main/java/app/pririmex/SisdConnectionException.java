/*
 * An IOException carrying a cause, with wasSisdFailure choosing which of two fixed messages it
 * reports.
 */
package app.pririmex;

import java.io.IOException;

public final class SisdConnectionException extends IOException {
    public final boolean wasSisdFailure;

    public SisdConnectionException(boolean wasSisdFailure, IOException cause) {
        super(wasSisdFailure ? "SISD 패킷 송신 중 연결이 종료되었습니다." : "서버 연결이 이미 종료되었습니다.", cause);
        this.wasSisdFailure = wasSisdFailure;
    }
}
