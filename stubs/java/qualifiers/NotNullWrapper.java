// Stand-in for kotlin-reflect's NotNullTypeParameter: a definitely non-null copy of a type.
package qualifiers;

import types.ConcreteType;

public class NotNullWrapper extends ConcreteType {
    public NotNullWrapper(ConcreteType type) { super(type.attributes, type.constructor, type.arguments, false); }
}
