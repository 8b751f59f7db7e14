// Stand-in for kotlin-reflect's KotlinType.
package types;

public abstract class BaseType {
    public abstract ResolvedType unwrap();
}
