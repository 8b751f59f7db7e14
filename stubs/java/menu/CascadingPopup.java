// Stand-in for AppCompat's CascadingMenuPopup (package-private there): its sub-menu hover handler and showing menus.
package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler handler;
    public final List entries = new ArrayList();

    public CascadingPopup(Handler handler) { this.handler = handler; }
}
