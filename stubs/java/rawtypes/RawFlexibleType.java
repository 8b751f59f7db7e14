// Stand-in for kotlin-reflect's RawTypeImpl: the flexible type of a raw Java type.
package rawtypes;

import types.ConcreteType;
import types.FlexibleBounds;
import types.RawMarker;

public class RawFlexibleType extends FlexibleBounds implements RawMarker {
    public RawFlexibleType(ConcreteType lower, ConcreteType upper) { super(lower, upper); }
}
