// Stand-in for Google Analytics (measurement): the measurement state with the app id and its logger.
package measurement;

public class MeasurementContext {
    public String appId;
    public Logger logger;

    public static void checkReady(Logger logger) { if (logger == null) throw new IllegalStateException("Component not created"); }
}
