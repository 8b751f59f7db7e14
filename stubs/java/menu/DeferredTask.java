// Stand-in for two merged Runnables: AppCompat's delayed sub-menu open (kind 0) and Google Analytics' event post (kind 15).
package menu;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class DeferredTask implements Runnable {
    public final Object owner, first, second, third;
    public final int kind;

    public DeferredTask(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner; this.first = first; this.second = second; this.third = third; this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            // Only writes to Logcat instead of logging the event.
            Log.i("FA", "Logging event " + second + " for " + first + ": " + third);
            return;
        }
        if (first != null) ((PopupEntry) first).menu.close(false);
        MenuItem item = (MenuItem) second;
        if (item.isEnabled() && item.hasSubMenu()) ((MenuBuilder) third).performItemAction(item, 4);
    }
}
