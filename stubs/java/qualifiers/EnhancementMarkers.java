// Stand-in for kotlin-reflect's enhanced-nullability and enhanced-mutability marker annotations.
package qualifiers;

import java.util.Collections;

import annotations.AnnotationGroup;
import annotations.CombinedAnnotations;

public final class EnhancementMarkers {
    public static final CombinedAnnotations NULLABILITY = new CombinedAnnotations(0, Collections.emptyList());
    public static final AnnotationGroup MUTABILITY = new CombinedAnnotations(0, Collections.emptyList());
}
