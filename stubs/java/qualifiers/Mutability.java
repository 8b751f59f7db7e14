// Stand-in for kotlin-reflect's MutabilityQualifier.
package qualifiers;

public enum Mutability { READ_ONLY, MUTABLE }
