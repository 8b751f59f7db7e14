package app.support;

import java.util.List;

/**
 * Drops the entry at the given index from the list.
 */
public final class ListIndexAction implements Runnable {
    public final Integer index;
    public final int kind;
    public final List list;

    public ListIndexAction(Integer index, int kind, List list) {
        this.index = index;
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void run() {
        list.remove((int) index);
    }
}
