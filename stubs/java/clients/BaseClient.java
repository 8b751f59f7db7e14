// Stand-in for Google Play services' BaseGmsClient: holds the bound service.
package clients;

public class BaseClient implements ApiClient {
    public Object service;

    public Object getService() { return service; }
}
