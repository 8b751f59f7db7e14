// Stand-in for Google Play services' App Set ID client.
package appset;

public class AppSetClient extends clients.BaseClient {}
