/*
 * Defines a single-method callback that receives an Outcome once some operation reports its
 * result.
 */
package app.callbacks;

import app.outcome.Outcome;

public interface ResultCallback {
    void onResult(Outcome outcome);
}
