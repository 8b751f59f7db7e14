package app.ads;

import com.lordalio.man.bean.NodeItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Publishes one node to NodeHelper.nodeChannel. It picks the lowest-delay entry of nodes, or a
 * random entry of fallbackNodes when nodes is empty.
 */
public final class PickNodeJob extends w4.g_2 implements B4.c_2 {
    public final List<NodeItem> fallbackNodes;
    public final List<NodeItem> nodes;

    public PickNodeJob(List nodes, List<NodeItem> fallbackNodes, u4.g_2 continuation) {
        super(2, continuation);
        this.nodes = nodes;
        this.fallbackNodes = fallbackNodes;
    }

    @Override
    public final u4.g_2 create(Object obj, u4.g_2 continuation) {
        return new PickNodeJob(this.nodes, this.fallbackNodes, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((PickNodeJob) create((R5.y_2) obj, (u4.g_2) obj2)).invokeSuspend(q4.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z3.g_2.O(obj);
        // When nodes is empty the fallback branch runs. If fallbackNodes is also empty,
        // NoSuchElementException is thrown and nothing is published.
        if (!this.nodes.isEmpty()) {
            String countryCode = NodeHelper.countryCode;
            // Pick the node with the lowest delay
            Iterator<NodeItem> iterator = this.nodes.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            NodeItem fastest = iterator.next();
            // The comparison is strict, so on a tie the earlier node wins. For delays 300, 120,
            // 120 the second node is chosen.
            if (iterator.hasNext()) {
                int minDelay = fastest.getMDelay();
                do {
                    NodeItem candidate = iterator.next();
                    int delay = candidate.getMDelay();
                    if (minDelay > delay) {
                        fastest = candidate;
                        minDelay = delay;
                    }
                } while (iterator.hasNext());
            }
            // Only the chosen node is sent; neither list is modified or reordered.
            NodeHelper.nodeChannel.g(fastest);
        } else {
            String countryCode = NodeHelper.countryCode;
            // Pick a random fallback node
            Collection<NodeItem> candidates = this.fallbackNodes;
            F4.e_2 random = F4.e_2.a;
            // This is checked before drawing an index, because a size of 0 leaves no valid index
            // to pick.
            if (candidates.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            int index = random.a(candidates.size());
            Object picked;
            if (candidates instanceof List) {
                picked = ((List) candidates).get(index);
            } else {
                r4.q_2 indexError = new r4.q_2(index);
                if (index < 0) {
                    indexError.invoke(index);
                    throw null;
                }
                Iterator iterator = candidates.iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        indexError.invoke(index);
                        throw null;
                    }
                    Object item = iterator.next();
                    if (position == index) {
                        picked = item;
                        break;
                    }
                    position++;
                }
            }
            NodeHelper.nodeChannel.g(picked);
        }
        return q4.o_2.a;
    }
}
