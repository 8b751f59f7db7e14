package app.screens;

import android.view.View;

import r0.e0_2;

public final class NodeViewHolder extends e0_2 {
    public final q4.k_2 checkView;
    public final q4.k_2 delayView;
    public final q4.k_2 flagView;
    public final q4.k_2 nameView;

    public NodeViewHolder(View view) {
        super(view);
        // Codes must match ViewFinder: 3 name, 2 delay, 0 flag, 1 check. findViewById returns null
        // when the layout lacks an id, which is why the adapter null-checks each view.
        ViewFinder nameFinder = new ViewFinder(view, 3);
        this.nameView = new q4.k_2(nameFinder);
        ViewFinder delayFinder = new ViewFinder(view, 2);
        this.delayView = new q4.k_2(delayFinder);
        ViewFinder flagFinder = new ViewFinder(view, 0);
        this.flagView = new q4.k_2(flagFinder);
        ViewFinder checkFinder = new ViewFinder(view, 1);
        this.checkView = new q4.k_2(checkFinder);
    }
}
