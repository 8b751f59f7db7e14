// Stand-in for kotlin-reflect's FlexibleType: a lower and an upper bound.
package types;

public class FlexibleBounds extends ResolvedType {
    public final ConcreteType lower, upper;

    public FlexibleBounds(ConcreteType lower, ConcreteType upper) { this.lower = lower; this.upper = upper; }
}
