// Stand-in for Google Play services' Api.AnyClient.
package clients;

public interface ApiClient {}
