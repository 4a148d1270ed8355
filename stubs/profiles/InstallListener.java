// Stands in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback.
package profiles;

public interface InstallListener {
    void reportResult(int code, Object data);

    void logCompressed();
}
