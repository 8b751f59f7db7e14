// Stand-in for the Firebase listener type that ResultListener takes.
package holders;

public interface ListenerHandle {}
