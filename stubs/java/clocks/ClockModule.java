// Stand-in for Firebase datatransport's clock module: wall-clock and uptime clocks.
package clocks;

import android.os.SystemClock;

import java.util.function.LongSupplier;

import constants.KeyedConstant;
import constants.TaggedConstant;

public final class ClockModule {
    public static final TaggedConstant eventClock = new TaggedConstant((LongSupplier) System::currentTimeMillis);
    public static final KeyedConstant uptimeClock = new KeyedConstant((LongSupplier) SystemClock::elapsedRealtime);
}
