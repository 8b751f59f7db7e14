package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the choice a dialog reports.
 */
public interface DialogResultCallback extends Function1<Integer, Unit> {
}
