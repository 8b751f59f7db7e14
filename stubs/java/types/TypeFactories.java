// Stand-in for kotlin-reflect's KotlinTypeFactory: flexible and simple types.
package types;

import java.util.List;

public final class TypeFactories {
    public static ResolvedType flexible(ConcreteType lower, ConcreteType upper) { return lower == upper ? lower : new FlexibleBounds(lower, upper); }

    public static ConcreteType simple(AttributeBag attributes, ConstructorInfo constructor, List arguments, boolean nullable) {
        return new ConcreteType(attributes, constructor, arguments, nullable);
    }
}
