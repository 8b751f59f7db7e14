/*
 * Coroutine body that publishes exactly one node to NodeHelper.nodeChannel. If nodes is non-empty,
 * it picks the node with the smallest delay and keeps the earliest one on ties. Otherwise it picks
 * a uniformly random element of fallbackNodes and fails if that is empty too. create passes both
 * list references into a fresh instance for each invocation.
 */
package app.ads;

import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlinx.coroutines.CoroutineScope;
import com.lordalio.man.bean.NodeItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PickNodeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<NodeItem> fallbackNodes;
    public final List<NodeItem> nodes;

    public PickNodeJob(List nodes, List<NodeItem> fallbackNodes, Continuation continuation) {
        super(2, continuation);
        this.nodes = nodes;
        this.fallbackNodes = fallbackNodes;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Shares the same list objects rather than copying them, so changes made to them before
        // the body runs are seen.
        return new PickNodeJob(this.nodes, this.fallbackNodes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PickNodeJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This check guarantees the iterator has at least one element, so the
        // NoSuchElementException below cannot fire on this path.
        if (!this.nodes.isEmpty()) {
            String countryCode = NodeHelper.countryCode;
            // Pick the node with the lowest delay
            Iterator<NodeItem> iterator = this.nodes.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            NodeItem fastest = iterator.next();
            if (iterator.hasNext()) {
                int minDelay = fastest.getMDelay();
                do {
                    NodeItem candidate = iterator.next();
                    int delay = candidate.getMDelay();
                    // The comparison is strict, so ties keep the earlier node: delays 300, 120,
                    // 120, 500 select the second node at 120.
                    if (minDelay > delay) {
                        fastest = candidate;
                        minDelay = delay;
                    }
                } while (iterator.hasNext());
            }
            // LiveData.setValue throws off the main thread, so this job must run on the main
            // dispatcher.
            NodeHelper.nodeChannel.setValue(fastest);
        } else {
            String countryCode = NodeHelper.countryCode;
            // Pick a random fallback node
            Collection<NodeItem> candidates = this.fallbackNodes;
            Random random = Random.Default;
            // When both lists are empty, this exception ends the job and nothing is published.
            if (candidates.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            // nextInt(size) returns a value in 0 until size, so with five fallback nodes index is
            // 0 to 4.
            int index = random.nextInt(candidates.size());
            Object picked;
            // Lists are indexed directly; any other collection is walked below.
            if (candidates instanceof List) {
                picked = ((List) candidates).get(index);
            } else {
                // indexError always throws, so the statements after each of its calls never run.
                Function1 indexError = i -> { throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i + "."); };
                if (index < 0) {
                    indexError.invoke(index);
                    throw null;
                }
                Iterator iterator = candidates.iterator();
                int position = 0;
                // Walks the collection while counting positions; because index is below size, the
                // loop stops at the match before the iterator runs out.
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
            // The same main-thread rule for setValue applies on this path.
            NodeHelper.nodeChannel.setValue((NodeItem) picked);
        }
        return Unit.INSTANCE;
    }
}
