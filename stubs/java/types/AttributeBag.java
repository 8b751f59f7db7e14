// Stand-in for kotlin-reflect's TypeAttributes: the annotations of a type.
package types;

import annotations.AnnotationGroup;

public class AttributeBag {
    public final AnnotationGroup annotations;

    public AttributeBag(AnnotationGroup annotations) { this.annotations = annotations; }
}
