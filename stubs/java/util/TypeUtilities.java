// Stand-in for kotlin-reflect's lowerIfFlexible, upperIfFlexible and createProjection.
package util;

import descriptors.ParameterInfo;
import types.BaseType;
import types.ConcreteType;
import types.FlexibleBounds;
import types.ProjectedArgument;
import types.ResolvedType;

public final class TypeUtilities {
    public static ConcreteType lowerBound(ResolvedType type) { return type instanceof FlexibleBounds ? ((FlexibleBounds) type).lower : (ConcreteType) type; }
    public static ConcreteType upperBound(ResolvedType type) { return type instanceof FlexibleBounds ? ((FlexibleBounds) type).upper : (ConcreteType) type; }
    /**
     * Ignores the parameter; kotlin-reflect makes a variance matching the parameter's own
     * invariant.
     */
    public static ProjectedArgument projection(BaseType type, Object variance, ParameterInfo parameter) { return new ProjectedArgument(type, variance, false); }
}
