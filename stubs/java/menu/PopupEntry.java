// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (package-private there): one showing menu.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class PopupEntry {
    public final MenuBuilder menu;

    public PopupEntry(MenuBuilder menu) { this.menu = menu; }
}
