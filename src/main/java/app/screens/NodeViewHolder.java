/*
 * Row holder that defers each findViewById until a view is first used. Every field is a Lazy
 * wrapping a ViewFinder, whose code picks the child: 3 for the name, 2 for the delay, 0 for the
 * flag and 1 for the selection image.
 */
package app.screens;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Lazy;
import kotlin.LazyKt;
import android.view.View;


public final class NodeViewHolder extends RecyclerView.ViewHolder {
    public final Lazy checkView;
    public final Lazy delayView;
    public final Lazy flagView;
    public final Lazy nameView;

    public NodeViewHolder(View view) {
        super(view);
        ViewFinder nameFinder = new ViewFinder(view, 3);
        this.nameView = LazyKt.lazy(nameFinder);
        ViewFinder delayFinder = new ViewFinder(view, 2);
        this.delayView = LazyKt.lazy(delayFinder);
        ViewFinder flagFinder = new ViewFinder(view, 0);
        this.flagView = LazyKt.lazy(flagFinder);
        ViewFinder checkFinder = new ViewFinder(view, 1);
        this.checkView = LazyKt.lazy(checkFinder);
    }
}
