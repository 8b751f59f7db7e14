// Stand-in for kotlin-reflect's SimpleType: a classifier type with attributes, arguments and nullability.
package types;

import java.util.List;

import annotations.AnnotationGroup;

public class ConcreteType extends ResolvedType {
    public final AttributeBag attributes;
    public final ConstructorInfo constructor;
    public final List arguments;
    public final boolean nullable;

    public ConcreteType(AttributeBag attributes, ConstructorInfo constructor, List arguments, boolean nullable) {
        this.attributes = attributes; this.constructor = constructor; this.arguments = arguments; this.nullable = nullable;
    }

    public List getArguments() { return arguments; }
    public ConstructorInfo getConstructor() { return constructor; }
    public AnnotationGroup getAnnotations() { return attributes.annotations; }
    public boolean isNullable() { return nullable; }
    /**
     * Always a new object, where kotlin-reflect returns the same type when nullability is
     * unchanged.
     */
    public ConcreteType withNullability(boolean nullable) { return new ConcreteType(attributes, constructor, arguments, nullable); }
}
