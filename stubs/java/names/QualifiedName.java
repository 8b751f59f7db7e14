// Stand-in for kotlin-reflect's FqName.
package names;

public record QualifiedName(String name) {}
