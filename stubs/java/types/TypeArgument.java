// Stand-in for kotlin-reflect's TypeProjection.
package types;

public interface TypeArgument {
    boolean isStar();
    BaseType getType();
    Object getVariance();
}
