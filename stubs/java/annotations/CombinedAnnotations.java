// Stand-in for kotlin-reflect's CompositeAnnotations: several annotation groups as one.
package annotations;

import java.util.List;

public class CombinedAnnotations implements AnnotationGroup {
    public final List groups;

    public CombinedAnnotations(int kind, List groups) { this.groups = groups; }
}
