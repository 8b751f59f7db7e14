// Stand-in for Google UMP: the internal error, which also serves as its FormError.
package support;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ConsentError toFormError() {
        return this;
    }
}
