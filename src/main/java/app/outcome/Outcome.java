/*
 * An empty marker interface that declares no methods for implementers.
 */
package app.outcome;

public interface Outcome {}
