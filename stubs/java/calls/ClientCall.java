// Stand-in for Google Play services' RemoteCall as the App Set ID client uses it.
package calls;

public interface ClientCall {
    void requestAppSetId(clients.ApiClient client, Object completion);
}
