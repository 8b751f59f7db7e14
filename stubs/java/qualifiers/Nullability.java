// Stand-in for kotlin-reflect's NullabilityQualifier.
package qualifiers;

public enum Nullability { NULLABLE, NOT_NULL, FORCE_FLEXIBILITY }
