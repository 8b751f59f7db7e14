// Stand-in for Google Analytics (measurement): the event logging interface.
package measurement;

public interface EventSink {
    void logEvent(String appId, String eventName, android.os.Bundle bundle);
}
