/*
 * RecyclerView adapter for NodeItem rows. It inflates one of two layouts by item type and fills in
 * the name, flag, delay and selection mark through NodeViewHolder's lazily found views. Each bound
 * row gets a code-1 NodeClickListener, which routes clicks on type-0 items back to the onItemClick
 * callback passed to the constructor.
 */
package app.screens;

import android.view.ViewGroup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalio.man.bean.NodeItem;
import com.lordalio.man.common.BeeImageView;

import app.ads.NodeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


public final class NodeListAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, so later changes to that list change what the adapter
     * reports.
     */
    public final List items;

    public final Function1 onItemClick;

    public NodeListAdapter(ArrayList list, Function1 onItemClick) {
        super();
        this.items = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Item type 0 maps to view type 0, and every other item type collapses to 1.
        return ((NodeItem) this.items.get(i)).getType() == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NodeViewHolder nodeViewHolder = (NodeViewHolder) holder;
        NodeItem nodeItem = (NodeItem) this.items.get(i);
        // A row counts as current when its item equals the node held in NodeHelper.nodeChannel at
        // bind time.
        boolean isCurrent = Intrinsics.areEqual(nodeItem, NodeHelper.nodeChannel.getValue());
        TextView textViewNameView = (TextView) nodeViewHolder.nameView.getValue();
        if (textViewNameView != null) {
            textViewNameView.setText(nodeItem.getMAlias());
        }
        BeeImageView beeImageViewFlagView = (BeeImageView) nodeViewHolder.flagView.getValue();
        if (beeImageViewFlagView != null) {
            String nationCode = nodeItem.getMNationCode().toLowerCase(Locale.ROOT);
            // Flag drawables are looked up by name; for example, nation code "US" gives "bee_us".
            beeImageViewFlagView.loadImageByName("bee_".concat(nationCode), "drawable");
        }
        TextView textViewDelayView = (TextView) nodeViewHolder.delayView.getValue();
        if (textViewDelayView != null) {
            textViewDelayView.setText(nodeItem.getMDelay() + "ms");
            int mDelay = nodeItem.getMDelay();
            // A delay of 0–200 gives -21709 and 201–500 gives -10578433. Anything else, such as -1
            // or 600, fails both range tests and gives -49859.
            textViewDelayView.setTextColor((mDelay >= 0 && mDelay < 201) ? -21709 : (201 > mDelay || mDelay >= 501) ? -49859 : -10578433);
        }
        ImageView imageViewCheckView = (ImageView) nodeViewHolder.checkView.getValue();
        if (imageViewCheckView != null) {
            imageViewCheckView.setImageResource(isCurrent ? 2131623958 : 2131623967);
        }
        nodeViewHolder.itemView.setOnClickListener(new NodeClickListener(nodeItem, 1, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // view type 0 uses its own item layout
        int layout = i == 0 ? 2131492930 : 2131492929;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new NodeViewHolder(view);
    }
}
