// Stand-in for kotlin-reflect's FqNameUnsafe.
package names;

public record UnsafeName(String name) {}
