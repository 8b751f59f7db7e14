// Stand-in for kotlin-reflect's KotlinTypeKt.isError: here a type without a constructor.
package checks;

import types.ConcreteType;
import types.ResolvedType;

public final class TypeChecks {
    public static boolean isError(ResolvedType type) { return type instanceof ConcreteType && ((ConcreteType) type).constructor == null; }
}
