// Stand-in for a library interface that TaggedHolder lists but overrides nothing of.
package providers;

public interface ValueSource {}
