/*
 * Holds a mutable map that keeps its entries in insertion order.
 */
package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseExtras {
    public final Map values = new LinkedHashMap();
}
