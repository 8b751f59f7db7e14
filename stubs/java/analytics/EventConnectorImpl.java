// Stand-in for Firebase's AnalyticsConnectorImpl: logs each event.
package analytics;

import android.os.Bundle;
import android.util.Log;

public class EventConnectorImpl implements EventConnector {
    public void logEvent(String origin, String name, Bundle params) { Log.i("FA", origin + " " + name + ": " + params); }
}
