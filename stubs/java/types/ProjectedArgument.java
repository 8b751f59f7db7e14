// Stand-in for kotlin-reflect's TypeProjectionImpl.
package types;

public class ProjectedArgument implements TypeArgument {
    public final BaseType type;
    public final Object variance;
    public final boolean star;

    public ProjectedArgument(BaseType type, Object variance, boolean star) { this.type = type; this.variance = variance; this.star = star; }

    /**
     * Reports the flag it was given, while kotlin-reflect's TypeProjectionImpl always answers
     * false.
     */
    @Override
    public boolean isStar() { return star; }
    @Override
    public BaseType getType() { return type; }
    @Override
    public Object getVariance() { return variance; }
}
