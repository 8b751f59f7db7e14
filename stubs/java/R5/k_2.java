// Stand-in for kotlinx.coroutines' ChildHandle: the link from a job to its parent.
package R5;

import kotlinx.coroutines.Job;

public interface k_2 {
    Job getParent();
}
