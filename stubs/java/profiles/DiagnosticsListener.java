// Stand-in for AndroidX ProfileInstaller's diagnostics callback as the profile receiver uses it.
package profiles;

public interface DiagnosticsListener {
    void logDiagnostic();
    void onInstallResult(int code, Object data);
}
