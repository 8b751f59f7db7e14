// Stand-in for kotlin-reflect's TypeUtils.makeStarProjection.
package types;

import descriptors.ParameterInfo;

public final class StarProjections {
    /**
     * Carries a null type; kotlin-reflect derives it from the parameter's bounds.
     */
    public static ProjectedArgument forParameter(ParameterInfo parameter) { return new ProjectedArgument(null, "out", true); }
}
