// Stand-in for Google UMP: the consent form config (never built here).
package support;

public final class FormConfig {
}
