// Stand-in for Firebase Crashlytics' analytics event logger.
package events;

public interface EventReceiver {
    void logAnalyticsEvent(android.os.Bundle bundle);
}
