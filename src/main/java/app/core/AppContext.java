/*
 * Static shortcut returning the application instance from BeeApp's companion.
 */
package app.core;

import com.lordalio.man.BeeApp;

public final class AppContext {
    public static BeeApp get() {
        return BeeApp.Companion.getInstance();
    }
}
