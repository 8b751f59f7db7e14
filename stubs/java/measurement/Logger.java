// Stand-in for Google Analytics (measurement): its logger with a warning channel.
package measurement;

import android.util.Log;

public class Logger {
    public final Channel warning = new Channel();

    public boolean isLoggable(int level) { return Log.isLoggable("FA", level); }

    public static class Channel {
        public void log(Object value, String message) { Log.w("FA", message + ": " + value); }
    }
}
