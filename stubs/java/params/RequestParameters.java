// Stand-in for Google UMP: ConsentRequestParameters.
package params;

public final class RequestParameters {
    public boolean restricted;
    public Object settings;
    public Object options;
}
