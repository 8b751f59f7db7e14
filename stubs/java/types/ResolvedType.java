// Stand-in for kotlin-reflect's UnwrappedType.
package types;

public abstract class ResolvedType extends BaseType {
    @Override
    public ResolvedType unwrap() { return this; }
}
