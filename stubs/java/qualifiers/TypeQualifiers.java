// Stand-in for kotlin-reflect's JavaTypeQualifiers.
package qualifiers;

public class TypeQualifiers {
    public final Nullability nullability;
    public final Mutability mutability;
    public final boolean definitelyNotNull, forWarning;

    public TypeQualifiers(Nullability nullability, Mutability mutability, boolean definitelyNotNull, boolean forWarning) {
        this.nullability = nullability; this.mutability = mutability; this.definitelyNotNull = definitelyNotNull; this.forWarning = forWarning;
    }
}
