// Stand-in for kotlinx.coroutines' ScopeCoroutine: a scope's job under a parent job.
package W5;

import kotlinx.coroutines.Job;

public class t_2 extends R5.g0_2 {
    public t_2(Job parent) { super(parent); }
}
