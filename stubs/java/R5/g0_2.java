// Stand-in for kotlinx.coroutines' JobSupport with its parent handle (b updates it); a real Job.
package R5;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.Job;

public class g0_2 extends kotlinx.coroutines.JobSupport {
    public static final AtomicReferenceFieldUpdater<g0_2, Object> b = AtomicReferenceFieldUpdater.newUpdater(g0_2.class, Object.class, "parentHandle");
    public volatile Object parentHandle;

    public g0_2(Job parent) { super(true); parentHandle = (k_2) () -> parent; }
}
