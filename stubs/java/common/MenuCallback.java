// Stand-in for an AppCompat menu callback that TaggedHolder lists but overrides nothing of.
package common;

public interface MenuCallback {}
