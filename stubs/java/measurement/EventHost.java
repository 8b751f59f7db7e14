// Stand-in for Google Analytics (measurement): the host holding the context and the worker that events are posted to.
package measurement;

import android.os.Handler;

public class EventHost {
    public MeasurementContext context;
    public Handler worker;

    public Handler scheduler() { return worker; }
}
