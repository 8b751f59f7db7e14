/*
 * Tells the window's callback that the panel with feature id 108 closed with the given menu;
 * without a callback, nothing happens.
 */
package app.support;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public final class WindowDelegate {
    public final Window window;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    public final void closePanel(MenuBuilder menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
