// Stand-in for kotlin-reflect's TypeAttributesKt.toDefaultAttributes.
package types;

import annotations.AnnotationGroup;

public final class AttributeFactories {
    /**
     * Always wraps the group, even an empty one, where kotlin-reflect returns its shared empty
     * attributes.
     */
    public static AttributeBag fromAnnotations(AnnotationGroup annotations) { return new AttributeBag(annotations); }
}
