// Stand-in for a Firebase deferred-component handler that takes a listener.
package listeners;

public interface ResultListener {
    void setListener(holders.ListenerHandle listener);
}
